package app.crashshield;

import app.safety.CrashGuard;

/** The crash guard under the name the SDK settings code uses for it. */
public final class CrashShieldHandler {
    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object owner) {
        // A Class is used as given, and any other owner is reduced to its runtime class. A null
        // owner throws.
        return CrashGuard.isCrashing(owner instanceof Class ? (Class<?>) owner : owner.getClass());
    }

    public static void handleThrowable(Throwable th, Object owner) {
        CrashGuard.handleThrowable(th, owner instanceof Class ? (Class<?>) owner : owner.getClass());
    }
}
