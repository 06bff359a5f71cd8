/*
 * Handles one page of search results on the main thread. On success it adds the page to the
 * accumulated products list. It then either asks AppConfigLoader for the next page, passing the
 * same list and listener, or reports the list to the listener. Paging repeats until the minimum
 * size is reached or page.o().n() is false; on failure an empty list is reported.
 */
package app.shopify.api;

import android.app.Activity;

import app.checkout.SearchFilterCallback;
import app.model.SortOption;

import com.belrito.base.util.BelritoUtils;

import java.util.List;

public final class SearchResultsRunnable implements Runnable {
    public final boolean success;
    public final Object[] results;
    public final io.realm.x0_2 products;
    public final com.shopify.buy3.b_2.l7_2 page;
    public final Activity activity;
    public final String query;
    public final String collectionId;
    public final List tags;
    public final List edges;
    public final SortOption sortOptions;
    public final SearchFilterCallback resultsListener;

    public SearchResultsRunnable(final boolean success, final Object[] results, final io.realm.x0_2 products, final com.shopify.buy3.b_2.l7_2 page, final Activity activity, final String query, final String collectionId, final List tags, final List edges, final SortOption sortOptions, final SearchFilterCallback resultsListener) {
        this.success = success;
        this.results = results;
        this.products = products;
        this.page = page;
        this.activity = activity;
        this.query = query;
        this.collectionId = collectionId;
        this.tags = tags;
        this.edges = edges;
        this.sortOptions = sortOptions;
        this.resultsListener = resultsListener;
    }

    @Override
    public final void run() {
        if (success) {
            // On success resultData must hold at least one element; a null first element adds
            // nothing but still goes on to the size check.
            final io.realm.x0_2 newProducts = (io.realm.x0_2)results[0];
            if (newProducts != null) {
                products.addAll(newProducts);
            }
            // Too few results so far and another page exists: keep loading
            if (products.size() < BelritoUtils.getMinimumListSize() && page.o().n()) {
                // The cursor of the last edge is passed on, so the next request
                // continues after it; the same products list is passed so pages accumulate.
                AppConfigLoader.searchProductsWithTags(activity, query, collectionId, tags, ((com.shopify.buy3.b_2.o7_2)androidx.appcompat.view.menu.a_2.a(edges, -1)).n(), sortOptions, resultsListener, products);
            }
            else {
                // The count is that of the whole accumulated list, not just this page; e.g. pages
                // of 8 and 6 products report 14.
                resultsListener.onSearchResults(products, ((com.shopify.buy3.b_2.o7_2)androidx.appcompat.view.menu.a_2.a(edges, -1)).n(), products.size(), page.o().n());
            }
        }
        else {
            // Failure drops any products gathered from earlier pages and reports a fresh empty
            // list, no cursor and count 0. page.o().n() is still read, so page must not be null.
            resultsListener.onSearchResults(new io.realm.x0_2<>(), null, 0, page.o().n());
        }
    }
}
