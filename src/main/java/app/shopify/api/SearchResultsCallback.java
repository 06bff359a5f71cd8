/*
 * Carries the search state of one request. When the result arrives, it posts a
 * SearchResultsRunnable holding that state plus the outcome to the main thread's looper. The
 * product list and the listener are therefore handled there, whatever thread delivers the
 * callback.
 */
package app.shopify.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.checkout.SearchFilterCallback;
import app.model.SortOption;

import java.util.List;

public final class SearchResultsCallback implements ResultCallback
{
    public final io.realm.x0_2 products;
    public final com.shopify.buy3.b_2.l7_2 page;
    public final Activity activity;
    public final String query;
    public final String collectionId;
    public final List tags;
    public final List edges;
    public final SortOption sortOptions;
    public final SearchFilterCallback resultsListener;
    
    public SearchResultsCallback(final io.realm.x0_2 products, final com.shopify.buy3.b_2.l7_2 page, final Activity activity, final String query, final String collectionId, final List tags, final List edges, final SortOption sortOptions, final SearchFilterCallback resultsListener) {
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
    public final void onResult(final boolean success, final Object[] resultData) {
        // A new main-looper Handler is made per call; the raw resultData array is passed on
        // unchanged for the runnable to unpack.
        new Handler(Looper.getMainLooper()).post(new SearchResultsRunnable(success, resultData, products, page, activity, query, collectionId, tags, edges, sortOptions, resultsListener));
    }
}
