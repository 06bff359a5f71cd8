package app.safety;

import android.util.Log;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps a feature class from crashing the app twice: a throwable handled for a class is logged and
 * the class is flagged, and flagged classes are skipped by their callers from then on.
 */
public final class CrashGuard {
    /**
     * Synchronized because crashes may be reported from any thread. No flag is ever cleared, so a
     * flagged class stays skipped until the process restarts.
     */
    private static final Set<Class<?>> crashing = Collections.synchronizedSet(new HashSet<>());

    private CrashGuard() {
    }

    public static boolean isCrashing(Class<?> owner) {
        return crashing.contains(owner);
    }

    public static boolean isDisabled(Class<?> owner) {
        // Same check as isCrashing.
        return isCrashing(owner);
    }

    public static void handleThrowable(Throwable th, Class<?> owner) {
        // The class is flagged before the throwable is logged.
        crashing.add(owner);
        Log.w("CrashGuard", owner.getName() + " disabled after a crash", th);
    }

    /**
     * Same as handleThrowable.
     */
    public static void handle(Throwable th, Class<?> owner) {
        handleThrowable(th, owner);
    }
}
