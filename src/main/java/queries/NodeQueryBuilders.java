package queries;

import app.dispatch2.TypedFactory;

/**
 * Selection of the root products connection CollectionSortQuery asks for: page info and product
 * edges as TypedFactory writes them.
 */
public final class NodeQueryBuilders {
    /**
     * Same instance as RootQueryBuilders.PRODUCT_SEARCH; editing it changes both queries.
     */
    public static final TypedFactory COLLECTION_NODE = TypedFactory.INSTANCE_1;
}
