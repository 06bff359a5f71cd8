/*
 * Implements several callback contracts on one class. e rebuilds an a0_2 from a Bundle, and b and
 * f write GraphQL selections for a paged product list and for a default definition. onToggled only
 * reads a static field, and writeDiscountQuery writes a selection for two discount application
 * types.
 */
package app.dispatch2;

import android.os.Bundle;

import app.definitions.QueryDefinitions;
import app.shopify.api.ProductDetailsQueryBuilder;
import app.checkout.CategoryLookupCallback;

import com.belrito.base.fragment.AllCollectionType2SubFragment;

public final class DiscountQueryFactory implements com.google.android.exoplayer2.f_2.a_2, CategoryLookupCallback, com.shopify.buy3.b_2.j6_2, com.shopify.buy3.b_2.n7_2 {
    public static final DiscountQueryFactory INSTANCE_0 = new DiscountQueryFactory(0);

    public static final DiscountQueryFactory INSTANCE_1 = new DiscountQueryFactory(1);

    public static final DiscountQueryFactory INSTANCE_5 = new DiscountQueryFactory(5);

    public static final DiscountQueryFactory INSTANCE_8 = new DiscountQueryFactory(8);

    public final int type;

    public DiscountQueryFactory(int type) {
        this.type = type;
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        // The int under key a0_2.a(0) must be 3; a missing key gives -1 and makes aBundle false.
        boolean aBundle = bundle.getInt(com.google.android.exoplayer2.a0_2.a(0), -1) == 3;
        com.google.android.exoplayer2.util.a_2.a(aBundle);

        // The boolean under key a0_2.a(1) acts as a presence flag. When true, the boolean under
        // key a0_2.a(2) goes to the one-argument constructor, so true and false give a0_2(false);
        // when false or absent, the no-argument form is used whatever the second key holds.
        return bundle.getBoolean(com.google.android.exoplayer2.a0_2.a(1), false) ? new com.google.android.exoplayer2.a0_2(
                bundle.getBoolean(com.google.android.exoplayer2.a0_2.a(2), false)) : new com.google.android.exoplayer2.a0_2();
    }

    @Override
    public void onToggled(boolean value) {
        // reading the static field initialises its class
        int fragmentField = AllCollectionType2SubFragment.s;
    }

    @Override
    public void b(com.shopify.buy3.b_2.m7_2 builder) {
        // Writes, in order, pageInfo with hasPreviousPage and hasNextPage, then edges with cursor
        // and node, where the node fields come from ProductDetailsQueryBuilder.
        builder.b("pageInfo");
        builder.a.append('{');
        androidx.constraintlayout.core.state.p_2.a(builder.a, "hasPreviousPage", ',', "hasNextPage");
        builder.a.append('}');
        builder.b("edges");
        builder.a.append('{');
        // query aliases builder.a, so appends through either name go into the same text.
        StringBuilder query = builder.a;
        query.append("cursor");
        ProductDetailsQueryBuilder nodeDefinition = new ProductDetailsQueryBuilder();
        query.append(',');
        query.append("node");
        query.append('{');
        // The product fields are written inside the node braces through a u7_2 that wraps the same
        // builder.
        nodeDefinition.a(new com.shopify.buy3.b_2.u7_2(query));
        query.append('}');
        // Closes edges; the node brace was closed just above.
        builder.a.append('}');
    }

    /**
     * For DiscountCodeApplication and then AutomaticDiscountApplication, writes four scalar fields
     * followed by a value selection with a PricingPercentageValue percentage and a MoneyV2 amount
     * and currencyCode. Each type name is passed to query.c, and the closing braces are appended
     * by hand, so their number must match the openings.
     */
    public void writeDiscountQuery(com.shopify.buy3.b_2.b4_2 query) {
        query.c("DiscountCodeApplication");
        StringBuilder builder = query.a;
        androidx.constraintlayout.core.state.q_2.a(builder, "applicable", ',', "targetType", ',');
        androidx.constraintlayout.core.state.q_2.a(builder, "targetSelection", ',', "allocationMethod", ',');
        builder.append("value");
        builder.append('{');
        com.shopify.buy3.b_2.i7_2 valueQuery = new com.shopify.buy3.b_2.i7_2(builder);
        valueQuery.c("PricingPercentageValue");
        androidx.constraintlayout.core.state.o_2.a(builder, "percentage", '}', valueQuery, "MoneyV2");
        androidx.constraintlayout.core.state.q_2.a(builder, "currencyCode", ',', "amount", '}');
        // Closes value; the next brace, on query.a, which is the builder captured above, closes
        // the DiscountCodeApplication part.
        builder.append('}');
        query.a.append('}');
        query.c("AutomaticDiscountApplication");
        // The second part lists title where the first lists applicable, and it writes its MoneyV2
        // variant before the percentage one.
        StringBuilder automaticBuilder = query.a;
        androidx.constraintlayout.core.state.q_2.a(automaticBuilder, "title", ',', "targetType", ',');
        androidx.constraintlayout.core.state.q_2.a(automaticBuilder, "targetSelection", ',', "allocationMethod", ',');
        automaticBuilder.append("value");
        automaticBuilder.append('{');
        com.shopify.buy3.b_2.i7_2 automaticValueQuery = new com.shopify.buy3.b_2.i7_2(automaticBuilder);
        automaticValueQuery.c("MoneyV2");
        androidx.constraintlayout.core.state.q_2.a(automaticBuilder, "amount", ',', "currencyCode", '}');
        androidx.constraintlayout.core.state.l_2.a(automaticValueQuery, "PricingPercentageValue", automaticBuilder, "percentage", '}');
        automaticBuilder.append('}');
        query.a.append('}');
    }

    @Override
    public void f(com.shopify.buy3.b_2.i6_2 builder) {
        // The whole selection comes from the shared QueryDefinitions.DEFAULT definition.
        builder.d(QueryDefinitions.DEFAULT);
    }
}
