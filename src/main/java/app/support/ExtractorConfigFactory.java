/*
 * Provides one object for several media and feature callbacks. It enables indexing when a feature
 * gate completes. It also supplies a single fragmented MP4 extractor, both directly and for a URI.
 * It builds an object from five Bundle values, and it accepts every request.
 */
package app.support;

import android.net.Uri;
import android.os.Bundle;

import click.FeatureGate;
import extraction.ExtractorSource;
import extraction.ExtractorSourceSupport;
import app.safety.CrashGuard;
import indexing.IndexingFeature;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;

import java.util.Map;

public final class ExtractorConfigFactory implements FeatureGate.Callback, com.google.android.exoplayer2.f_2.a_2, ExtractorSource, com.shopify.buy3.b_2.e_2, RequestQueue.RequestFilter {
    public static final ExtractorConfigFactory MODE_ONE = new ExtractorConfigFactory(1);
    public static final ExtractorConfigFactory MODE_TEN = new ExtractorConfigFactory(10);
    public static final ExtractorConfigFactory MODE_THREE = new ExtractorConfigFactory(3);
    public static final ExtractorConfigFactory MODE_ZERO = new ExtractorConfigFactory(0);

    /**
     * The mode argument is not kept, so MODE_ONE, MODE_TEN, MODE_THREE and MODE_ZERO act alike.
     */
    public ExtractorConfigFactory(int mode) {
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            IndexingFeature indexingFeature = IndexingFeature.INSTANCE;
            // Nothing runs once CrashGuard flags IndexingFeature. The enabled flag is set before
            // initialize() runs. A throwable from either step goes to CrashGuard.
            if (!CrashGuard.isCrashing(IndexingFeature.class)) {
                try {
                    IndexingFeature.enabled.set(true);
                    IndexingFeature.initialize();
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(th, IndexingFeature.class);
                }
            }
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new one-element array holding a FragmentedMp4Extractor with flags 0.
        return new Extractor[]{new FragmentedMp4Extractor(0)};
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        // Reads three longs and two floats, keyed by index 0 to 4, and passes them to the
        // constructor in that order. Absent longs default to -9223372036854775807 and absent
        // floats to -3.4028235E38.
        return new com.google.android.exoplayer2.p_2.g_2(bundle.getLong(com.google.android.exoplayer2.p_2.g_2.a(0), -9223372036854775807L), bundle.getLong(com.google.android.exoplayer2.p_2.g_2.a(1), -9223372036854775807L), bundle.getLong(com.google.android.exoplayer2.p_2.g_2.a(2), -9223372036854775807L), bundle.getFloat(com.google.android.exoplayer2.p_2.g_2.a(3), -3.4028235E38f), bundle.getFloat(com.google.android.exoplayer2.p_2.g_2.a(4), -3.4028235E38f));
    }

    @Override
    public boolean apply(Request request) {
        // Every request matches this filter.
        return true;
    }

    @Override
    public Extractor[] createExtractorsForUri(Uri uri, Map map) {
        // Hands this object to ExtractorSourceSupport.forUri together with the URI and map, so the
        // result is derived from the same extractor source.
        return ExtractorSourceSupport.forUri(this, uri, map);
    }
}
