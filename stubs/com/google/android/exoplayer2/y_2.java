package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's star rating: a number of stars, -1 when unrated. */
public final class y_2 implements f_2 {
    public final int maxStars;
    public final float stars;

    public y_2(int maxStars) {
        this.maxStars = maxStars;
        this.stars = -1.0f;
    }

    public y_2(int maxStars, float stars) {
        this.maxStars = maxStars;
        this.stars = stars;
    }

    /** Bundle key of field i. */
    public static String a(int i) {
        return Integer.toString(i, 36);
    }
}
