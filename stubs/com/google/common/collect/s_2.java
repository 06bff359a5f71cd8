package com.google.common.collect;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Guava's ImmutableMap (a plain map copy here). */
public class s_2<K, V> extends HashMap<K, V> {
    public s_2(Map<? extends K, ? extends V> map) {
        super(map);
    }
}
