package app.cart;

import app.shopify.api.CheckoutBasicQueryBuilder;

/** Writes the checkout fields of a checkout payload (lines, prices, discounts: those of {@link CheckoutBasicQueryBuilder}) into a checkout selection. */
public final class ProductQueryBuilder implements com.shopify.buy3.b_2.b2_2 {
    @Override
    public void a(com.shopify.buy3.b_2.a2_2 checkout) {
        new CheckoutBasicQueryBuilder().a(checkout);
    }
}
