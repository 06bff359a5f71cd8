package app.support;

/** The app events logger's settings. */
public final class EventLogger {
    private EventLogger() {
    }

    /** When pending events are flushed: automatically (timer, thresholds) or only when asked. */
    public enum FlushBehavior {
        AUTO,
        /**
         * With EXPLICIT_ONLY, nothing is flushed until a caller asks for it.
         */
        EXPLICIT_ONLY
    }
}
