package maps;

import java.util.HashMap;

/** Builds maps from key/value pairs. */
public final class MapFactory {
    private MapFactory() {
    }

    /** A HashMap of the pairs given as key, value, key, value, ... */
    public static HashMap<String, String> hashMapOf(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        // An odd last key has no value and is dropped. A repeated key keeps its later value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
