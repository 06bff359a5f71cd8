package app.util;

/** Handed each listener (or value) in turn. */
public interface EventConsumer {
    /**
     * Called once per listener or value; the implementer casts it to the type it expects.
     */
    void accept(Object listener);
}
