package com.google.common.collect;

/** Stand-in for Guava's RegularImmutableList: j is its size; k the empty list. */
public final class j0_2<E> extends r_2<E> {
    public static final j0_2<Object> k = new j0_2<>();
    public int j;
}
