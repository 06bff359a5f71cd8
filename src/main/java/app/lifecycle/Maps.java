package app.lifecycle;

import java.util.HashMap;

/** Map builders of the error-reporting client (see {@link MapUtils}). */
public final class Maps {
    private Maps() {
    }

    /** A HashMap of the given key, value, key, value ... pairs. */
    public static HashMap of(Object... keysAndValues) {
        // Same rules as MapUtils: an unpaired last key is dropped.
        return MapUtils.hashMapOf(keysAndValues);
    }
}
