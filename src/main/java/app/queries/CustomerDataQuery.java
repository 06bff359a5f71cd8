package app.queries;

import app.checkout.CacheHelper;
import app.graphql.StorefrontQuery;

/**
 * The signed-in customer's details (StorefrontQuery's customer query) for the cached access
 * token.
 */
public final class CustomerDataQuery implements com.shopify.buy3.b_2.f8_2 {
    public static final CustomerDataQuery INSTANCE = new CustomerDataQuery();

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 root) {
        // Needs a cached signed-in customer. The token is read from the cache each time this runs,
        // not when the instance is built.
        new StorefrontQuery(CacheHelper.getCustomer(io.realm.n0_2.b0()).getAccessToken(), 0).i(root);
    }
}
