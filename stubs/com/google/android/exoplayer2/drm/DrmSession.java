package com.google.android.exoplayer2.drm;

/** Stand-in for ExoPlayer's DrmSession; b() releases one reference, which does nothing here. */
public interface DrmSession {
    default void b(Object eventDispatcher) {
    }
}
