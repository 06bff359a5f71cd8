package w4;

import android.os.Bundle;

import com.google.android.exoplayer2.f_2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer's BundleableUtil. */
public final class b_2 {
    /** Rebuilds each bundle with the creator; a null list gives the default list. */
    public static List b(f_2.a_2 creator, List<Bundle> bundles, List defaultList) {
        if (bundles == null) {
            return defaultList;
        }
        List list = new ArrayList();
        for (Bundle bundle : bundles) {
            list.add(creator.e(bundle));
        }
        return list;
    }
}
