package app.ui.click;

import android.util.Log;

/** The SDK's logger: {@code e.b(behavior, tag, message)} logs a line for a logging behavior. */
public final class i0_2 {
    public static final i0_2 e = new i0_2();

    private i0_2() {
    }

    public void b(Object behavior, String tag, String message) {
        // Logged at debug level; a null behavior prints as "null".
        Log.d(tag, behavior + ": " + message);
    }
}
