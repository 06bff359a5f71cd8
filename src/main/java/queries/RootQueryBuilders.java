package queries;

import app.dispatch2.TypedFactory;

/**
 * Selection of the root products search CollectionProductsQuery asks for: page info and product
 * edges as TypedFactory writes them.
 */
public final class RootQueryBuilders {
    /**
     * Shares TypedFactory.INSTANCE_1 with NodeQueryBuilders, so a change there affects both.
     */
    public static final TypedFactory PRODUCT_SEARCH = TypedFactory.INSTANCE_1;
}
