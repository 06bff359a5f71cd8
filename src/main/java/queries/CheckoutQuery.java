package queries;

/**
 * The current checkout looked up by id, as app.shop.query.CheckoutQuery writes it.
 */
public final class CheckoutQuery implements com.shopify.buy3.b_2.f8_2 {
    public static final CheckoutQuery INSTANCE = new CheckoutQuery();

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 query) {
        // Delegates entirely, so the selected fields are changed in app.shop.query.CheckoutQuery.
        app.shop.query.CheckoutQuery.KIND_CHECKOUT.i(query);
    }
}
