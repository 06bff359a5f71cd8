package com.google.android.exoplayer2;

/**
 * Stand-in for an outlined query definition: the cart query, node(id: current checkout id) with
 * the checkout fields CheckoutQueryBuilder writes (its shipping rates are what the query's readers take).
 */
public final class q_2 implements com.shopify.buy3.b_2.f8_2 {
    public static final q_2 k = new q_2();

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 query) {
        query.e(com.belrito.BelritoApplication.instance.checkout.getId(), node -> node.d(new app.shopify.api.CheckoutQueryBuilder()));
    }
}
