package nodequeries;

import app.shop.query.CollectionQuery;

/**
 * Node selection of the single-request collections-by-id lookup: the Collection fragment
 * CollectionQuery writes.
 */
public final class ProductNodeFields {
    /**
     * Same instance as querydefs.ProductNodesQuery.INSTANCE, so both lookups ask for the same
     * fields.
     */
    public static final CollectionQuery INSTANCE = CollectionQuery.KIND_ONE;
}
