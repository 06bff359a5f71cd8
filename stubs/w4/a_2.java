package w4;

import android.os.Bundle;

import java.util.List;

/** Stand-in for ExoPlayer's BundleUtil. */
public final class a_2 {
    /** The list of bundles saved under key, or null. */
    public static List<Bundle> a(Bundle bundle, String key) {
        return bundle.getParcelableArrayList(key);
    }
}
