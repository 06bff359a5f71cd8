package com.uxcam.internals;

import android.app.Activity;

/** Stand-in for UXCam's activity hooks. */
public final class hp {
    /** Told about an activity. */
    public interface aa_2 {
        void a(Activity activity);
    }
}
