/*
 * Bundles several callbacks on one class, with factionIndex choosing which object e rebuilds from
 * a Bundle: 0 yields a y_2 and any other value yields a trackselection f_2. The other methods
 * supply a single TsExtractor, route uri-based extractor lookup through p3.i_2.a with this
 * instance, forward log text to gu.a, and write a customer field list into a GraphQL builder.
 */
package app.dispatch2;

import android.net.Uri;
import android.os.Bundle;

import app.graphql.FieldListWriter;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.uxcam.internals.gu;

import java.util.Map;

public final class ConfigFactory implements com.google.android.exoplayer2.f_2.a_2, p3.j_2, com.shopify.buy3.b_2.n3_2, gu.ab_2 {
    public static final ConfigFactory INSTANCE_0 = new ConfigFactory(0);

    public static final ConfigFactory INSTANCE_1 = new ConfigFactory(1);

    public static final ConfigFactory INSTANCE_12 = new ConfigFactory(12);

    public final int factionIndex;

    public ConfigFactory(int factionIndex) {
        this.factionIndex = factionIndex;
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        switch(this.factionIndex) {
            case 0: {
                // The int under key y_2.a(0) must be 2; a missing key gives -1, so a_2.a receives
                // false.
                com.google.android.exoplayer2.util.a_2.a(bundle.getInt(com.google.android.exoplayer2.y_2.a(0), -1) == 2);
                // The count defaults to 5 when its key is absent.
                int count = bundle.getInt(com.google.android.exoplayer2.y_2.a(1), 5);
                float value = bundle.getFloat(com.google.android.exoplayer2.y_2.a(2), -1.0F);
                // -1.0 marks an absent float and picks the one-argument constructor; for example,
                // a count of 5 and a value of 0.8 give y_2(5, 0.8).
                return value == -1.0F ? new com.google.android.exoplayer2.y_2(count) : new com.google.android.exoplayer2.y_2(count, value);
            }
            default: {
                // reading the static field initialises its class
                com.google.android.exoplayer2.trackselection.f_2 defaults = com.google.android.exoplayer2.trackselection.f_2.E;
                // The builder is given the whole bundle, and f_2 is then built from that builder.
                com.google.android.exoplayer2.trackselection.f_2.a_2 builder = new com.google.android.exoplayer2.trackselection.f_2.a_2(bundle);
                return new com.google.android.exoplayer2.trackselection.f_2(builder);
            }
        }
    }

    @Override
    public Extractor[] d() {
        // Builds a fresh array and extractor on every call, with the fixed arguments 1, 0 and
        // 112800.
        return new Extractor[]{new TsExtractor(1, 0, 112800)};
    }

    @Override
    public Extractor[] g(Uri uri, Map map) {
        // Delegates with this instance, the uri and the map, and returns the result unchanged.
        return p3.i_2.a(this, uri, map);
    }

    @Override
    public void a(String message) {
        gu.a(message);
    }

    @Override
    public void h(com.shopify.buy3.b_2.m3_2 builder) {
        FieldListWriter.writeFields(builder, "firstName", "lastName", "id", "email");
        // phone is written through b on its own, after the four fields written by writeFields.
        builder.b("phone");
    }
}
