package com.uxcam.internals;

import android.graphics.Bitmap;

/** Stand-in for UXCam's screen snapshot internals (nothing is recorded). */
public final class dq {
    /** Receives a screen snapshot. */
    public static class aa_2 {
        public void a(Bitmap bitmap) {
        }
    }
}
