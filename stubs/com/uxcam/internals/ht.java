package com.uxcam.internals;

import android.app.Activity;

/** Stand-in for UXCam's activity tracker (nothing is recorded). */
public final class ht {
    public static void a(Activity activity) {
    }
}
