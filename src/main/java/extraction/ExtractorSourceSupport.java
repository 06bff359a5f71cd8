package extraction;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.Map;

/** Shared step of extractor sources: the uri and headers do not change the choice, so the source's own extractors are used. */
public final class ExtractorSourceSupport {
    private ExtractorSourceSupport() {
    }

    /**
     * Neither uri nor headers are read, so both may be null here.
     */
    public static Extractor[] forUri(ExtractorSource source, Uri uri, Map headers) {
        return source.createExtractors();
    }
}
