/*
 * Serves as a Bundle creator for b0_2.c_2, an extractor factory with one y3.a_2, a success
 * listener that opens an order status link, and two GraphQL writers. One writer delegates to
 * CheckoutBasicQueryBuilder; the other writes order details plus orderStatusUrl and ready. e reads
 * two lists and an index order from the bundle, and builds a default order when none was stored.
 */
package app.dispatch2;

import android.net.Uri;
import android.os.Bundle;

import app.shopify.api.CheckoutBasicQueryBuilder;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.gms.tasks.OnSuccessListener;
import com.belrito.base.util.AppUtils;

import java.util.Map;

public final class OrderQueryFactory implements com.google.android.exoplayer2.f_2.a_2, p3.j_2, com.shopify.buy3.b_2.j6_2, com.shopify.buy3.b_2.b2_2, OnSuccessListener {
    public static final OrderQueryFactory INSTANCE_1 = new OrderQueryFactory(1);

    public static final OrderQueryFactory INSTANCE_11 = new OrderQueryFactory(11);

    public final int kind;

    public OrderQueryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        com.google.android.exoplayer2.f_2.a_2 itemCreator = com.google.android.exoplayer2.b0_2.d_2.A;
        int index = 0;
        // Each list is decoded from the bundle entry under its b0_2.s key, using d_2.A for the
        // first list and b_2.n for the second.
        com.google.common.collect.r_2 firstList = com.google.android.exoplayer2.b0_2.a(itemCreator,
                w4.a_2.a(bundle, com.google.android.exoplayer2.b0_2.s(0)));
        com.google.common.collect.r_2 secondList = com.google.android.exoplayer2.b0_2.a(com.google.android.exoplayer2.b0_2.b_2.n,
                w4.a_2.a(bundle, com.google.android.exoplayer2.b0_2.s(1)));
        int[] order = bundle.getIntArray(com.google.android.exoplayer2.b0_2.s(2));
        if (order == null) {
            // no stored order: use the identity order
            int size = ((com.google.common.collect.j0_2) firstList).j;
            order = new int[size];

            // index was set to 0 at its declaration, so the loop fills order[i] = i; a first list
            // of 3 entries gives {0, 1, 2}.
            for(; index < size; ++index) {
                order[index] = index;
            }
        }

        // A stored order is passed as it is; its length is not compared with either list here.
        return new com.google.android.exoplayer2.b0_2.c_2(firstList, secondList, order);
    }

    @Override
    public Extractor[] d() {
        return new Extractor[]{new y3.a_2()};
    }

    @Override
    public Extractor[] g(Uri uri, Map map) {
        return p3.i_2.a(this, uri, map);
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a String, or this cast throws.
        AppUtils.openOrderStatusUrl((String)result);
    }

    @Override
    public void f(com.shopify.buy3.b_2.i6_2 query) {
        query.d(new CheckoutBasicQueryBuilder());
    }

    @Override
    public void a(com.shopify.buy3.b_2.a2_2 query) {
        query.b("order");
        query.a.append('{');
        StringBuilder builder;
        graphql.QueryField<com.shopify.buy3.b_2.u6_2> orderQuery = new com.shopify.buy3.b_2.u6_2(builder = query.a);
        orderQuery.b("processedAt");
        orderQuery.b("orderNumber");
        orderQuery.b("totalPriceV2");
        // Writes the totalPriceV2 subselection with amount and currencyCode; n_2.a receives the
        // opening brace itself.
        androidx.constraintlayout.core.state.n_2.a(builder, '{', "amount", ',', "currencyCode");
        builder.append('}');
        // The brace above closes totalPriceV2 and this one, on the same builder, closes order, so
        // orderStatusUrl and ready sit beside order.
        query.a.append('}');
        query.b("orderStatusUrl");
        query.b("ready");
    }
}
