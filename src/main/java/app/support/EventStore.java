package app.support;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/** The app events not flushed yet. */
public final class EventStore {
    /**
     * Insertion-ordered; the same PendingEvent object added twice is kept once.
     */
    private final Set<PendingEvent> events = new LinkedHashSet<>();

    public synchronized void add(PendingEvent event) {
        events.add(event);
    }

    /** A copy of the pending events. */
    public synchronized Set<PendingEvent> snapshot() {
        return new HashSet<>(events);
    }

    /** Takes out all pending events. */
    public synchronized Set<PendingEvent> drain() {
        // Copied into a HashSet, so the returned set has no order.
        Set<PendingEvent> taken = new HashSet<>(events);
        events.clear();
        return taken;
    }
}
