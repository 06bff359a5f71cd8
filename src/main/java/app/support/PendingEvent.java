package app.support;

/** An app event waiting to be flushed: the access-token/app key it belongs to, its name and when it happened. */
public final class PendingEvent {
    public final String key;
    public final String name;
    public final long time;

    /**
     * There is no equals override, so two events with equal fields stay distinct in a set.
     */
    public PendingEvent(String key, String name, long time) {
        this.key = key;
        this.name = name;
        this.time = time;
    }
}
