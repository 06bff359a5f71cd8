package com.uxcam.internals;

import android.graphics.Bitmap;

/** Stand-in for a UXCam snapshot handler (nothing is recorded). */
public final class fo {
    public static void a(int value, Bitmap bitmap) {
    }
}
