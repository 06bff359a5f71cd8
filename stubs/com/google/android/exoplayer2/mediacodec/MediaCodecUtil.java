package com.google.android.exoplayer2.mediacodec;

import java.util.regex.Pattern;

/** Stand-in for ExoPlayer's MediaCodecUtil. */
public final class MediaCodecUtil {
    /** Matches codec profile strings. */
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");

    /** Scores a codec; higher scores come first. */
    public interface f_2 {
        int b(Object codecInfo);
    }
}
