package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer's MediaPeriod. */
public interface p_2 {
    /** Told when a period is prepared. */
    interface a_2 {
        void a(p_2 period);
    }
}
