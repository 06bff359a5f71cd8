package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's percentage rating; -1 means unrated. */
public final class t_2 implements f_2 {
    public static int i = 1;
    public final float percent;

    public t_2() {
        this.percent = -1.0f;
    }

    public t_2(float percent) {
        this.percent = percent;
    }
}
