/*
 * Runs when the flush timer fires. Under CrashGuard, it clears EventManager.flushTimer and flushes
 * with reason TIMER unless the flush behavior is EXPLICIT_ONLY. Throwables go to CrashGuard.
 */
package app.support;

import app.safety.CrashGuard;

public final class TimerFlushRunnable implements Runnable {
    public static final TimerFlushRunnable INSTANCE = new TimerFlushRunnable();

    @Override
    public final void run() {
        EventManager eventManager = EventManager.INSTANCE;
        if (!CrashGuard.isCrashing(EventManager.class)) {
            try {
                // Cleared before the behavior check, so the field ends up null whether or not the
                // flush runs.
                EventManager.flushTimer = null;
                if (EventLoggerImpl.Companion.getFlushBehavior() != EventLogger.FlushBehavior.EXPLICIT_ONLY) {
                    EventManager.flush(FlushReason.TIMER);
                }
            } catch (Throwable th) {
                CrashGuard.handleThrowable(th, EventManager.class);
            }
        }
    }
}
