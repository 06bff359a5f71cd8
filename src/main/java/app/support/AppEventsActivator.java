package app.support;

import android.content.Context;
import android.util.Log;
import app.sdk.SdkManager;

/** Stand-in for the app events "activate app" call: records the activation locally; nothing is sent. */
public final class AppEventsActivator {
    public static long lastActivation;

    private AppEventsActivator() {
    }

    public static void activate(Context context) {
        // Wall-clock milliseconds, overwritten on every call, so only the last activation is kept.
        lastActivation = System.currentTimeMillis();
        Log.d("AppEvents", "activated " + SdkManager.getApplicationId());
    }
}
