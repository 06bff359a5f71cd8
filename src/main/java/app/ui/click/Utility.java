/*
 * Reads one value from the running package's manifest meta-data through the PackageManager.
 */
package app.ui.click;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** SDK helpers. */
public final class Utility {
    private Utility() {
    }

    /** The application id set in the manifest's "com.facebook.sdk.ApplicationId" meta-data, or null. */
    public static String getMetadataApplicationId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest with no meta-data at all gives null here, the same result as a missing
            // key or the NameNotFoundException caught below.
            return info.metaData == null ? null : info.metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
