package app.event;

/** Posted on the event bus with one value. */
public class ValueEvent {
    /**
     * Set once. Subscribers cast it to the type they expect.
     */
    public final Object value;

    public ValueEvent(Object value) {
        this.value = value;
    }
}
