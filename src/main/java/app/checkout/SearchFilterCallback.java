package app.checkout;

import java.util.List;

/**
 * Receives one page of a product search or filter: the products, the cursor of the last one, the
 * total count and whether a next page exists (all null when the load failed). Callers use several
 * names for it; they forward to {@link #onResults}. It is a common.ProductListCallback.
 */
public interface SearchFilterCallback extends common.ProductListCallback {
    /**
     * The only method to implement. A failed load arrives as four nulls, so check products before
     * use.
     */
    void onResults(List products, Object cursor, Integer count, Boolean hasNextPage);

    default void onResult(List products, Object cursor, Integer count, Boolean hasNextPage) { onResults(products, cursor, count, hasNextPage); }

    default void onComplete(List products, Object cursor, Integer count, Boolean hasNextPage) { onResults(products, cursor, count, hasNextPage); }

    default void onSearchResults(List products, Object cursor, Integer count, Boolean hasNextPage) { onResults(products, cursor, count, hasNextPage); }

    /**
     * Overrides the common.ProductListCallback method, so the common callers also reach onResults.
     */
    @Override
    default void onProductsLoaded(List products, Object cursor, Integer count, Boolean hasNextPage) { onResults(products, cursor, count, hasNextPage); }
}
