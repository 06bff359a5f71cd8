package app.util;

import java.util.concurrent.CopyOnWriteArraySet;

/** Listeners to which an event is sent, each in turn. */
public class ListenerRegistry {
    /**
     * Copy-on-write: send iterates a snapshot, so listeners added during a send wait for the next
     * one.
     */
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void send(Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }

    /** What is done with each listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
