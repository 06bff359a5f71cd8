package app.util;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/** Rebuilds a list of values from their saved bundles. */
public final class BundleLists {
    private BundleLists() {
    }

    /** Each bundle rebuilt with the creator; the default when there is no bundle list. */
    public static List fromBundleList(com.google.android.exoplayer2.f_2.a_2 creator, List<Bundle> bundles, List defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        // A null list gives back defaultValue itself; an empty list gives a new empty list, not
        // the default.
        List values = new ArrayList();
        for (Bundle bundle : bundles) {
            values.add(creator.e(bundle));
        }
        return values;
    }
}
