package extraction;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

/** Gives the extractors a media stream is read with; for a uri (with its response headers) the same as without. */
public interface ExtractorSource {
    Extractor[] createExtractors();

    /**
     * The uri and header map may be ignored; ExtractorSourceSupport.forUri does exactly that.
     */
    Extractor[] createExtractorsForUri(Uri uri, Map map);
}
