package com.uxcam.internals;

import android.graphics.Bitmap;

/** Stand-in for a UXCam snapshot handler (nothing is recorded). */
public final class gb_2 {
    public static void a(Bitmap bitmap) {
    }
}
