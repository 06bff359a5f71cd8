package app.listeners;

import app.dispatch2.TypedFactory;

/** The product page selection of a search result. */
public final class SearchResultQuery {
    /**
     * The same object as TypedFactory.INSTANCE_1, not a copy.
     */
    public static final com.shopify.buy3.b_2.n7_2 INSTANCE = TypedFactory.INSTANCE_1;

    private SearchResultQuery() {
    }
}
