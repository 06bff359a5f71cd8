package com.google.gson.internal;

import java.util.LinkedHashMap;

/** Stand-in for Gson's tree map: d(key) gives the entry node (m its value), or null. */
public class s_2<K, V> extends LinkedHashMap<K, V> {
    public e_2<V> d(Object key) {
        return containsKey(key) ? new e_2<>(get(key)) : null;
    }

    /** A map entry node: m the value. */
    public static final class e_2<V> {
        public final V m;

        public e_2(V m) {
            this.m = m;
        }
    }
}
