package app.queries;

import app.shop.query.ShopQuery;

/**
 * Node selection of the products-by-id lookup: the Product fragment ShopQuery writes.
 */
public final class ProductNodeQuery {
    /**
     * Shares the ShopQuery.KIND_NINE instance instead of building one.
     */
    public static final ShopQuery INSTANCE = ShopQuery.KIND_NINE;
}
