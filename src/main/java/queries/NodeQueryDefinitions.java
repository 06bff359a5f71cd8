package queries;

import app.shop.query.ShopQuery;

/**
 * Node selection ItemsCallback asks for: the Product fragment ShopQuery writes.
 */
public final class NodeQueryDefinitions {
    /**
     * Same as ProductHandleNodes.INSTANCE: one product fragment serves both lookups.
     */
    public static final ShopQuery DEFAULT = ShopQuery.KIND_NINE;
}
