package app.time;

/** A time source, in milliseconds. */
public interface Clock {
    /**
     * The epoch is up to the implementation, so compare only times taken from the same clock.
     */
    long getTime();
}
