package queries;

import app.graphql.StorefrontQuery;

/**
 * StorefrontQuery under the name ShopifyRequests builds it by: the same argument and type write
 * the same query or mutation.
 */
public final class StringArgumentQuery implements com.shopify.buy3.b_2.f8_2, com.shopify.buy3.b_2.g6_2 {
    public final StorefrontQuery query;

    public StringArgumentQuery(String argument, int type) {
        this.query = new StorefrontQuery(argument, type);
    }

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 root) {
        query.i(root);
    }

    @Override
    public void g(com.shopify.buy3.b_2.f6_2 mutation) {
        query.g(mutation);
    }
}
