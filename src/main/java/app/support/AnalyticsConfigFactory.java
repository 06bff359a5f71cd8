/*
 * Provides one object that serves as four unrelated callbacks. It turns on tracking when a feature
 * gate completes, and builds an object from Bundle values via a builder. It also accepts every
 * request, and tests five ints against two tag patterns.
 */
package app.support;

import android.os.Bundle;

import click.FeatureGate;
import app.safety.CrashGuard;
import id3.TagDecoder;
import tracking.TrackingFeature;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

public final class AnalyticsConfigFactory implements FeatureGate.Callback, com.google.android.exoplayer2.f_2.a_2, TagDecoder.FramePredicate, RequestQueue.RequestFilter {
    public static final AnalyticsConfigFactory MODE_NINE = new AnalyticsConfigFactory(9);
    public static final AnalyticsConfigFactory MODE_ONE = new AnalyticsConfigFactory(1);
    public static final AnalyticsConfigFactory MODE_TWO = new AnalyticsConfigFactory(2);
    public static final AnalyticsConfigFactory MODE_ZERO = new AnalyticsConfigFactory(0);

    /**
     * The mode argument is not stored, so all four constants behave the same in every method.
     */
    public AnalyticsConfigFactory(int mode) {
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            TrackingFeature trackingFeature = TrackingFeature.INSTANCE;
            // Nothing runs once CrashGuard flags TrackingFeature. A throwable from setting the
            // flag or calling start() is handed to CrashGuard instead of being propagated.
            if (!CrashGuard.isCrashing(TrackingFeature.class)) {
                try {
                    TrackingFeature.enabled = true;
                    trackingFeature.start();
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(th, TrackingFeature.class);
                }
            }
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        com.google.android.exoplayer2.p_2.d_2.a_2 builder = new com.google.android.exoplayer2.p_2.d_2.a_2();
        // A missing start key gives 0. The value is tested for being non-negative before it is
        // stored in the builder.
        long start = bundle.getLong(com.google.android.exoplayer2.p_2.d_2.a(0), 0L);
        com.google.android.exoplayer2.util.a_2.a(start >= 0);
        builder.a = start;
        // A missing end key gives Long.MIN_VALUE, which the check accepts along with any value of
        // 0 or more. For example, a missing end passes, while -5 fails the condition.
        long end = bundle.getLong(com.google.android.exoplayer2.p_2.d_2.a(1), Long.MIN_VALUE);
        com.google.android.exoplayer2.util.a_2.a(end == Long.MIN_VALUE || end >= 0);
        builder.b = end;
        // The three flags each default to false when their key is absent.
        builder.c = bundle.getBoolean(com.google.android.exoplayer2.p_2.d_2.a(2), false);
        builder.d = bundle.getBoolean(com.google.android.exoplayer2.p_2.d_2.a(3), false);
        builder.e = bundle.getBoolean(com.google.android.exoplayer2.p_2.d_2.a(4), false);
        return builder.a();
    }

    @Override
    public boolean apply(Request request) {
        // Every request matches, whatever it holds.
        return true;
    }

    // Accepts COMM and MLLT frames; with major version 2 only the first three id characters are compared.
    @Override
    public boolean matchesTagSignature(int magic0, int magic1, int magic2, int magic3, int magic4) {
        TagDecoder.FramePredicate requiredFramePredicate = Mp3Extractor.u;
        return (magic1 == 67 && magic2 == 79 && magic3 == 77 && (magic4 == 77 || magic0 == 2)) || (magic1 == 77 && magic2 == 76 && magic3 == 76 && (magic4 == 84 || magic0 == 2));
    }
}
