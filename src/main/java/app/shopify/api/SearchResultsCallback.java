package app.shopify.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.checkout.SearchFilterCallback;
import app.model.SortOption;

import java.util.List;

/**
 * Bridges a ResultCallback into SearchResultsRunnable so the pagination decision runs on the main
 * thread.
 */
public final class SearchResultsCallback implements ResultCallback
{
    public final io.realm.x0_2 products;
    public final com.shopify.buy3.b_2.l7_2 shopConfig;
    public final Activity activity;
    public final String query;
    public final String title;
    public final List filters;
    public final List sortOptions;
    public final SortOption sortOption;
    public final SearchFilterCallback resultsListener;
    
    public SearchResultsCallback(final io.realm.x0_2 products, final com.shopify.buy3.b_2.l7_2 shopConfig, final Activity activity, final String query, final String title, final List filters, final List sortOptions, final SortOption sortOption, final SearchFilterCallback resultsListener) {
        this.products = products;
        this.shopConfig = shopConfig;
        this.activity = activity;
        this.query = query;
        this.title = title;
        this.filters = filters;
        this.sortOptions = sortOptions;
        this.sortOption = sortOption;
        this.resultsListener = resultsListener;
    }
    
    @Override
    public final void onResult(final boolean success, final Object[] resultData) {
        // Each result posts a new runnable carrying the same products list and listener, so later
        // pages keep adding to that one list.
        new Handler(Looper.getMainLooper()).post(new SearchResultsRunnable(success, resultData, products, shopConfig, activity, query, title, filters, sortOptions, sortOption, resultsListener));
    }
}
