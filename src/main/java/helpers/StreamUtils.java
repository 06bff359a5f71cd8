package helpers;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Closes a stream (null allowed), ignoring a failure to close. */
    public static void closeQuietly(Closeable stream) {
        // A null stream is skipped, so cleanup blocks can call this unconditionally.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
