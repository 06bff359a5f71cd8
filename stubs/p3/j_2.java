package p3;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

/** Stand-in for ExoPlayer's ExtractorsFactory. */
public interface j_2 {
    Extractor[] d();

    /**
     * Abstract here; ExoPlayer's overload defaults to the no-argument one.
     */
    Extractor[] g(Uri uri, Map map);
}
