package p3;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

/** Stand-in for ExoPlayer's default per-Uri extractor choice: the factory's own extractors. */
public final class i_2 {
    public static Extractor[] a(j_2 factory, Uri uri, Map map) {
        return factory.d();
    }
}
