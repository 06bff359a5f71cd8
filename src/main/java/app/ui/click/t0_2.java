package app.ui.click;

import android.content.Context;
import app.sdk.SdkManager;
import java.util.Locale;

/** SDK utilities: the locale of the SDK's context (null before the SDK is set up). */
public final class t0_2 {
    private t0_2() {
    }

    public static Locale v() {
        Context context = SdkManager.getContext();
        // Null until SdkManager has a context; otherwise the configuration's primary locale.
        return context == null ? null : context.getResources().getConfiguration().locale;
    }
}
