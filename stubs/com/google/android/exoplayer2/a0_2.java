package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's thumb rating: rated or not, and up or down. */
public final class a0_2 implements f_2 {
    public final boolean rated;
    public final boolean up;

    public a0_2() {
        this.rated = false;
        this.up = false;
    }

    public a0_2(boolean up) {
        this.rated = true;
        this.up = up;
    }

    /** Bundle key of field i. */
    public static String a(int i) {
        return Integer.toString(i, 36);
    }
}
