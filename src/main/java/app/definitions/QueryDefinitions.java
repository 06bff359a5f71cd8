package app.definitions;

import app.dispatch2.TypedFactory;
import app.shop.query.CustomerQuery;

/** Shared selections: a collection's product page (COLLECTION_ITEMS) and the checkout fields (DEFAULT). */
public final class QueryDefinitions {
    /**
     * Shared instances, so every caller reads the same selection objects.
     */
    public static final com.shopify.buy3.b_2.n7_2 COLLECTION_ITEMS = TypedFactory.INSTANCE_1;
    public static final com.shopify.buy3.b_2.b2_2 DEFAULT = CustomerQuery.KIND_TWO;

    private QueryDefinitions() {
    }
}
