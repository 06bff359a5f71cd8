package productqueries;

import app.shop.query.ShopQuery;

/**
 * Node selection of the products-by-handle lookup: the Product fragment ShopQuery writes.
 */
public final class ProductHandleNodes {
    /**
     * Same selection as queries.NodeQueryDefinitions.DEFAULT, so both lookups read products alike.
     */
    public static final ShopQuery INSTANCE = ShopQuery.KIND_NINE;
}
