package com.google.android.exoplayer2.drm;

/** Stand-in for ExoPlayer's ExoMediaDrm holder. */
public final class c_2 {
    /** A provider of a media DRM that can be released. */
    public interface b_2 {
        void release();
    }
}
