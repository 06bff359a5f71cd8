package com.google.android.exoplayer2.video;

/** Stand-in for ExoPlayer's ColorInfo: color space, range, transfer and HDR info. */
public final class a_2 implements com.google.android.exoplayer2.f_2 {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public a_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    /** Bundle key of field i. */
    public static String c(int i) {
        return Integer.toString(i, 36);
    }
}
