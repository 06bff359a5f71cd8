package app.cart;

import app.shop.query.CustomerQuery;

/** Writes the checkout fields (those of {@link CustomerQuery#KIND_TWO}) into a checkout selection. */
public final class ProductQueryBuilder implements com.shopify.buy3.b_2.b2_2 {
    @Override
    public void a(com.shopify.buy3.b_2.a2_2 checkout) {
        CustomerQuery.KIND_TWO.a(checkout);
    }
}
