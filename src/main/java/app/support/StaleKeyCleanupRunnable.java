/*
 * Collects the key of each event pending in the event manager's store. It then removes each
 * distinct key from the click tracker with true as the second argument. The snapshot is read under
 * CrashGuard, and keys are removed only when a snapshot was obtained.
 */
package app.support;

import click.ClickTracker;
import app.safety.CrashGuard;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class StaleKeyCleanupRunnable implements Runnable {
    public static final StaleKeyCleanupRunnable INSTANCE = new StaleKeyCleanupRunnable();

    @Override
    public final void run() {
        // A set, so that several pending events sharing a key lead to one removal call for that
        // key.
        Set<String> keysInPendingEvents = new HashSet<>();
        EventManager eventManager = EventManager.INSTANCE;
        boolean crashing = CrashGuard.isCrashing(EventManager.class);
        Set<PendingEvent> eventSnapshot = null;
        if (!crashing) {
            try {
                eventSnapshot = EventManager.store.snapshot();
            } catch (Throwable th) {
                CrashGuard.handleThrowable(th, EventManager.class);
            }
        }
        // If the guard flags EventManager or the snapshot throws, there is no snapshot and the
        // cleanup is skipped.
        if (eventSnapshot == null) {
            return;
        }
        Iterator<PendingEvent> it = eventSnapshot.iterator();
        while (it.hasNext()) {
            keysInPendingEvents.add(it.next().key);
        }
        for (String str : keysInPendingEvents) {
            ClickTracker clickTracker = ClickTracker.INSTANCE;
            // Called once per distinct key. For example, three pending events with keys a, a and b
            // give two calls.
            ClickTracker.remove(str, true);
        }
    }
}
