package observer;

/** Told about a change of the crash reporter client's state (orientation, memory, ...); the event says what changed. */
public interface StateObserver {
    /**
     * event is untyped, so receivers must check its class before using it.
     */
    void onStateChange(Object event);
}
