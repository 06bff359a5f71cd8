package w1;

import android.app.Activity;
import android.view.View;

/** Stand-in for the Facebook SDK's view/emulator utilities. */
public final class g_2 {
    /** The root view of the activity, or null. */
    public static View b(Activity activity) {
        return activity == null ? null : activity.getWindow().getDecorView().getRootView();
    }

    /** True when running on an emulator. */
    public static boolean c() {
        return android.os.Build.FINGERPRINT.startsWith("generic") || android.os.Build.FINGERPRINT.contains("robolectric");
    }
}
