package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer's media source event holder. */
public final class k_2 {
    /** A media source event listener; nothing is called on it here. */
    public interface a_2 {
    }
}
