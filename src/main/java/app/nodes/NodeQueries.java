package app.nodes;

import app.shop.query.ShopQuery;

/**
 * Node selection of CheckoutMutationWriter kind 0: the Product fragment ShopQuery writes.
 */
public final class NodeQueries {
    /**
     * Shares the ShopQuery.KIND_ZERO instance rather than building its own.
     */
    public static final ShopQuery FIRST_KIND = ShopQuery.KIND_ZERO;
}
