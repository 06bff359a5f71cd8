package com.uxcam.internals;

import android.graphics.Bitmap;

/** Stand-in for UXCam's frame internals (nothing is recorded). */
public final class gz {
    /** Receives a timed frame. */
    public static class ad_2 {
        public static void a(ad_2 owner, long time, Bitmap bitmap) {
        }
    }
}
