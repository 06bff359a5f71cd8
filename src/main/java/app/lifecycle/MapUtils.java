package app.lifecycle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Small map builders. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A HashMap of the given key, value, key, value ... pairs. */
    public static HashMap hashMapOf(Object... keysAndValues) {
        HashMap map = new HashMap();
        // The i + 1 bound drops a trailing key with no value: (a, 1, b) gives {a=1}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static Map singletonMap(Object key, Object value) {
        // The result is immutable; put throws.
        return Collections.singletonMap(key, value);
    }
}
