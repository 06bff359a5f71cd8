package app.support;

/** The app events logger; {@link Companion} holds its flush behavior (automatic unless set). */
public final class EventLoggerImpl {
    public static final Companion Companion = new Companion();

    private EventLoggerImpl() {
    }

    /** The logger's shared settings. */
    public static final class Companion {
        /**
         * volatile, so a change from any thread is seen by the next read. Starts as AUTO; null is
         * stored unchecked.
         */
        private volatile EventLogger.FlushBehavior flushBehavior = EventLogger.FlushBehavior.AUTO;

        public EventLogger.FlushBehavior getFlushBehavior() {
            return flushBehavior;
        }

        public void setFlushBehavior(EventLogger.FlushBehavior behavior) {
            flushBehavior = behavior;
        }
    }
}
