package app.support;

import android.util.Log;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for the app events queue: events wait in {@link #store} until a flush (timer,
 * explicit, ...); a flush takes them out and records how many went, nothing is sent anywhere.
 */
public final class EventManager {
    public static final EventManager INSTANCE = new EventManager();
    public static volatile EventStore store = new EventStore();
    public static volatile ScheduledFuture<?> flushTimer;
    public static volatile int flushedCount;

    private EventManager() {
    }

    public static void flush(FlushReason reason) {
        // drain() empties the store under its lock, so an event added afterwards waits for the
        // next flush.
        Set<PendingEvent> events = store.drain();
        // Running total over all flushes; an empty store adds zero.
        flushedCount += events.size();
        Log.d("EventManager", "flush (" + reason + "): " + events.size() + " events");
    }
}
