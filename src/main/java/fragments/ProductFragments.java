package fragments;

import app.dispatch2.TypedFactory;

/**
 * Selection of a collection's products connection: page info and product edges as TypedFactory
 * writes them.
 */
public final class ProductFragments {
    /**
     * The same instance as TypedFactory.INSTANCE_1, not a copy.
     */
    public static final TypedFactory COLLECTION_PRODUCTS = TypedFactory.INSTANCE_1;
}
