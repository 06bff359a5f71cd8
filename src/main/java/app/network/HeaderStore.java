package app.network;

import java.util.HashMap;
import java.util.Map;

/** Extra HTTP headers by group; {@code storage.getMap("HEADERS")} holds those sent with every backend request. */
public class HeaderStore {
    public final Storage storage = new Storage();

    /** Named maps of header name to value. */
    public static class Storage {
        private final Map<String, Map<String, String>> maps = new HashMap<>();

        /**
         * Creates and keeps an empty map on first use, so it never returns null. The returned
         * HashMap is the live one and is not synchronized itself.
         */
        public synchronized Map<String, String> getMap(String name) {
            Map<String, String> map = maps.get(name);
            if (map == null) {
                map = new HashMap<>();
                maps.put(name, map);
            }
            return map;
        }
    }
}
