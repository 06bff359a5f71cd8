package app.support;

/** Discards the events of a store that is being replaced. */
public final class EventStoreCleaner {
    public static final EventStoreCleaner INSTANCE = new EventStoreCleaner();

    private EventStoreCleaner() {
    }

    public static void reset(EventStore store) {
        // A null store is ignored; the drained events are thrown away.
        if (store != null) {
            store.drain();
        }
    }
}
