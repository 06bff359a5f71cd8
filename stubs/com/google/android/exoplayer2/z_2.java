package com.google.android.exoplayer2;

/** Stand-in for an ExoPlayer playback component; d() is its posted step, which does nothing here. */
public class z_2 {
    public void d() {
    }

    /** Holder of the component's state constant. */
    public static final class c_2 {
        public static int b = 1;
    }
}
