package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Format: a track format. */
public final class l_2 implements f_2 {
    public static final f_2.a_2<l_2> N = bundle -> new l_2();
}
