package app.queries;

import com.shopify.buy3.Storefront;

/**
 * The checkout's buyer identity selection (a2_2.d): its country code.
 */
public final class CheckoutFieldsDefinition implements Storefront.CheckoutBuyerIdentityQueryDefinition {
    /**
     * Stateless, so one shared instance serves every query.
     */
    public static final CheckoutFieldsDefinition INSTANCE = new CheckoutFieldsDefinition();

    @Override
    public void define(Storefront.CheckoutBuyerIdentityQuery query) {
        // countryCode is the only buyer identity field selected.
        query.b("countryCode");
    }
}
