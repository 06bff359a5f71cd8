package app.sdk;

import app.shop.query.ShopQuery;

/** The product fragment selected for each node of a batch of product ids. */
public final class BatchNodeQuery {
    public static final com.shopify.buy3.b_2.j6_2 INSTANCE = ShopQuery.KIND_ZERO;

    /**
     * The constructor is private, so the class only carries the shared constant.
     */
    private BatchNodeQuery() {
    }
}
