package com.google.android.exoplayer2.util;

/** Stand-in for ExoPlayer's Assertions. */
public final class a_2 {
    /** Throws IllegalArgumentException when the expression is false. */
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
