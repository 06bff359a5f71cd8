package querydefs;

import app.shop.query.CollectionQuery;

/**
 * Node selection of a batch of the collections-by-id lookup: the Collection fragment
 * CollectionQuery writes.
 */
public final class ProductNodesQuery {
    public static final CollectionQuery INSTANCE = CollectionQuery.KIND_ONE;
}
