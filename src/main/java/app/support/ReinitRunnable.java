/*
 * Discards the event manager's current store and installs a new EventStore in its place, under
 * CrashGuard. A throwable is handed to CrashGuard instead of propagating.
 */
package app.support;

import app.safety.CrashGuard;

public final class ReinitRunnable implements Runnable {
    public static final ReinitRunnable INSTANCE = new ReinitRunnable();

    @Override
    public final void run() {
        EventManager eventManager = EventManager.INSTANCE;
        if (!CrashGuard.isCrashing(EventManager.class)) {
            try {
                EventStoreCleaner eventStoreCleaner = EventStoreCleaner.INSTANCE;
                // The old store is passed to the cleaner before the field is replaced, so the
                // reset acts on the store being discarded.
                EventStoreCleaner.reset(EventManager.store);
                EventManager.store = new EventStore();
            } catch (Throwable th) {
                CrashGuard.handleThrowable(th, EventManager.class);
            }
        }
    }
}
