package com.uxcam.internals;

import android.graphics.Bitmap;

/** Stand-in for UXCam's snapshot callback. */
public interface ej {
    void a(Bitmap bitmap);
}
