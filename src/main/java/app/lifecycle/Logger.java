package app.lifecycle;

import android.util.Log;

/**
 * Log output under a tag. The static methods log one message with a tag; {@link #tag} gives a
 * logger bound to one tag, which is also what the error-reporting client holds.
 */
public class Logger {
    public final String tagName;

    public Logger(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Makes a new logger on each call; instances are not cached.
     */
    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void log(String message) {
        Log.d(tagName, message);
    }

    /**
     * Warnings go out under the same tag.
     */
    public void w(String message) {
        Log.w(tagName, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String format, Object arg) {
        // A format specifier that arg cannot fill throws before anything is logged.
        Log.i(tag, String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
