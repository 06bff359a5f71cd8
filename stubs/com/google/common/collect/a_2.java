package com.google.common.collect;

import java.util.ListIterator;

/** Stand-in for Guava's UnmodifiableListIterator. */
public abstract class a_2<E> implements ListIterator<E> {
}
