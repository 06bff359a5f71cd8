package com.google.android.exoplayer2.drm;

/** Stand-in for ExoPlayer's DefaultDrmSession: counts its references. */
public class DefaultDrmSession implements DrmSession {
    public int referenceCount = 1;

    @Override
    public void b(Object eventDispatcher) {
        // Reaching zero releases nothing here, unlike ExoPlayer, which then closes the DRM
        // session.
        if (referenceCount > 0) {
            referenceCount--;
        }
    }
}
