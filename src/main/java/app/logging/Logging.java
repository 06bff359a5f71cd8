package app.logging;

import android.util.Log;

/** Debug log lines with a format argument. */
public final class Logging {
    private Logging() {
    }

    public static void debug(String tag, String format, Object arg) {
        // Formats first; a specifier that arg cannot fill throws.
        Log.d(tag, String.format(format, arg));
    }
}
