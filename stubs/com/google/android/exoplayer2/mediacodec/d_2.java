package com.google.android.exoplayer2.mediacodec;

/** Stand-in for ExoPlayer's MediaCodecInfo: a the codec name. */
public final class d_2 {
    public final String a;

    public d_2(String a) {
        this.a = a;
    }
}
