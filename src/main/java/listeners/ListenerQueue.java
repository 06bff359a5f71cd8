package listeners;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners with a queue of events: enqueue keeps an event, flush hands each queued event to every listener, release drops the listeners. */
public class ListenerQueue {
    /**
     * Copy-on-write lets a listener add or remove listeners during flush without breaking the
     * loop.
     */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Event> queued = new ArrayDeque<>();

    public void enqueue(int eventId, Event event) {
        queued.add(event);
    }

    public void flush() {
        // Events queued during a flush are delivered in the same flush, in the order added.
        while (!queued.isEmpty()) {
            Event event = queued.poll();
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        }
    }

    public void release() {
        // Queued events stay queued and reach only listeners added later.
        listeners.clear();
    }

    /** One event, delivered to a listener. */
    public interface Event {
        void invoke(Object listener);
    }
}
