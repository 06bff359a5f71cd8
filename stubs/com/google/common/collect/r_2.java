/*
 * Unlike Guava's ImmutableList, add, set and remove work here rather than throwing
 * UnsupportedOperationException.
 */
package com.google.common.collect;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/** Stand-in for Guava's ImmutableList (a plain list here); h is the iterator of the empty list. */
public abstract class r_2<E> extends ArrayList<E> {
    public static final a_2<Object> h = new a_2<Object>() {
        public boolean hasNext() { return false; }
        public Object next() { throw new NoSuchElementException(); }
        public boolean hasPrevious() { return false; }
        public Object previous() { throw new NoSuchElementException(); }
        public int nextIndex() { return 0; }
        public int previousIndex() { return -1; }
        public void remove() { throw new UnsupportedOperationException(); }
        public void set(Object o) { throw new UnsupportedOperationException(); }
        public void add(Object o) { throw new UnsupportedOperationException(); }
    };
}
