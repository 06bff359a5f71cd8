/*
 * Gathers three unrelated callbacks on one class: rebuilding a t_2 from a Bundle, writing a
 * Collection selection into GraphQL query text, and a result callback that only reads a static
 * field. No field is kept, so the three shared instances are interchangeable.
 */
package app.dispatch2;

import android.os.Bundle;

import app.shopify.api.LegacyResultCallback;

import com.belrito.base.service.FirebaseMessageService;

public final class CollectionBundleFactory implements com.google.android.exoplayer2.f_2.a_2, com.shopify.buy3.b_2.j6_2, LegacyResultCallback {
    public static final CollectionBundleFactory INSTANCE_0 = new CollectionBundleFactory(0);

    public static final CollectionBundleFactory INSTANCE_1 = new CollectionBundleFactory(1);

    public static final CollectionBundleFactory INSTANCE_7 = new CollectionBundleFactory(7);

    // the kind is not stored: every instance behaves the same
    public CollectionBundleFactory(int kind) {
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        // reading the static field initialises its class
        int ignored = com.google.android.exoplayer2.t_2.i;
        // Integer.toString(0, 36) is "0", so the int under key "0" must equal 1; a missing key
        // gives -1 and passes false to a_2.a.
        com.google.android.exoplayer2.util.a_2.a(bundle.getInt(Integer.toString(0, 36), -1) == 1);

        float value = bundle.getFloat(Integer.toString(1, 36), -1.0F);
        // getFloat returns the -1 default when key "1" is absent, which picks the no-argument
        // constructor; a stored 0.5 gives t_2(0.5), but a stored -1.0 cannot be told apart from
        // absence.
        return value == -1.0F ? new com.google.android.exoplayer2.t_2() : new com.google.android.exoplayer2.t_2(value);
    }

    @Override
    public void f(com.shopify.buy3.b_2.i6_2 query) {
        query.c("Collection");
        StringBuilder builder;
        // builder and query.a are the same StringBuilder, so the field calls and the hand-appended
        // braces all land in one text, in call order.
        graphql.QueryField<com.shopify.buy3.b_2.i2_2> collectionQuery = new com.shopify.buy3.b_2.i2_2(builder = query.a);
        collectionQuery.b("title");
        collectionQuery.b("image");
        builder.append('{');
        com.shopify.buy3.b_2.w4_2 imageQuery = new com.shopify.buy3.b_2.w4_2(builder);
        imageQuery.d();
        imageQuery.b("id");
        // Closes image; the brace after it on query.a closes the Collection level.
        builder.append('}');
        query.a.append('}');
    }

    @Override
    public void onResult(boolean flag, Object[] result) {
        // reading the static field initialises its class
        int serviceField = FirebaseMessageService.n;
    }
}
