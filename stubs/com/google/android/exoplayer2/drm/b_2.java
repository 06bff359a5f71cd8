package com.google.android.exoplayer2.drm;

/** Stand-in for ExoPlayer's DRM session event holder. */
public final class b_2 {
    /** DRM session event listener; callbacks do nothing unless overridden. */
    public interface a_2 {
        default void a() {
        }

        default void c() {
        }

        default void d(int state) {
        }

        default void e(Exception error) {
        }
    }
}
