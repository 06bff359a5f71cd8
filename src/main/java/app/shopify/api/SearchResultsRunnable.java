package app.shopify.api;

import android.app.Activity;

import app.checkout.SearchFilterCallback;
import app.model.SortOption;

import com.belrito.base.util.BelritoUtils;

import java.util.List;

/**
 * Runs on the main thread after a search page arrives and either asks for the next page or hands
 * the collected products to the listener.
 */
public final class SearchResultsRunnable implements Runnable {
    public final boolean hasResults;
    public final Object[] responseData;
    public final io.realm.x0_2 products;
    public final com.shopify.buy3.b_2.l7_2 shopConfig;
    public final Activity activity;
    public final String query;
    public final String title;
    public final List filters;
    public final List sortOptions;
    public final SortOption sortOption;
    public final SearchFilterCallback resultsListener;

    public SearchResultsRunnable(final boolean hasResults, final Object[] responseData, final io.realm.x0_2 products, final com.shopify.buy3.b_2.l7_2 shopConfig, final Activity activity, final String query, final String title, final List filters, final List sortOptions, final SortOption sortOption, final SearchFilterCallback resultsListener) {
        this.hasResults = hasResults;
        this.responseData = responseData;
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
    public final void run() {
        if (hasResults) {
            // The first element of the response array is the page of products; a null page adds
            // nothing but still takes part in the size check.
            final io.realm.x0_2 newProducts = (io.realm.x0_2)responseData[0];
            if (newProducts != null) {
                products.addAll(newProducts);
            }
            // Too few results so far and another page exists: keep loading
            if (products.size() < BelritoUtils.getMinimumListSize() && shopConfig.o().n()) {
                // The cursor of the last sort option entry is passed on, so the next request
                // continues after it; the same products list is passed so pages accumulate.
                AppConfigLoader.searchProductsWithTags(activity, query, title, filters, ((com.shopify.buy3.b_2.o7_2)androidx.appcompat.view.menu.a_2.a(sortOptions, -1)).n(), sortOption, resultsListener, products);
            }
            else {
                resultsListener.onSearchResults(products, ((com.shopify.buy3.b_2.o7_2)androidx.appcompat.view.menu.a_2.a(sortOptions, -1)).n(), products.size(), shopConfig.o().n());
            }
        }
        else {
            // A failed request reports an empty list, no cursor and a count of zero, but still
            // passes the next-page flag.
            resultsListener.onSearchResults(new io.realm.x0_2<>(), null, 0, shopConfig.o().n());
        }
    }
}
