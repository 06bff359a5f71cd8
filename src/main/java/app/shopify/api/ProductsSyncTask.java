/*
 * Runnable that maps the products list from a search response to Product objects, saves them via
 * CacheHelper and continues in a SearchResultsCallback. That callback receives the copied items,
 * the products object, the search text, collection id, tags, raw list, sort options and listener.
 * An empty product list skips saving and calls the listener at once.
 */
package app.shopify.api;

import android.app.Activity;

import app.checkout.CacheHelper;
import app.checkout.ModelMapper;
import app.checkout.SearchFilterCallback;
import app.model.Product;
import model.ProductListing;

import app.util.date.QueryResult;
import java.util.List;

public final class ProductsSyncTask implements Runnable {
    public final io.realm.x0_2 items;
    public final QueryResult response;
    public final Activity activity;
    public final String searchText;
    public final String collectionId;
    public final List tags;
    public final ProductListing sortOptions;
    public final SearchFilterCallback listener;

    @Override
    public final void run() {
        // The items are copied into a new list, so null becomes empty and the caller's list is left
        // alone.
        io.realm.x0_2 itemsCopy = new io.realm.x0_2<>();
        if (items != null) {
            itemsCopy.addAll(items);
        }

        // Assumes response is the b_3 success variant whose data has a "products" field.
        com.shopify.buy3.b_2.l7_2 products = (com.shopify.buy3.b_2.l7_2)
                ((com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) response).response.data).e("products");
        // The same list is used twice: mapped here and also handed raw to SearchResultsCallback.
        List<com.shopify.buy3.b_2.o7_2> productList = products.n();
        // With zero products neither ModelMapper nor CacheHelper is called.
        if (productList.size() > 0) {
            io.realm.x0_2<Product> result = ModelMapper.toProducts(productList);
            // b0() is called and its return value discarded before the save.
            io.realm.n0_2.b0();
            CacheHelper.saveProducts(result, new SearchResultsCallback(itemsCopy, products, activity, searchText, collectionId, tags, productList, sortOptions, listener));
        } else {
            // The empty result carries an empty list, null, 0 and products.o().n().
            listener.onResults(new io.realm.x0_2<>(), null, 0, products.o().n());
        }
    }

    public ProductsSyncTask(io.realm.x0_2 items, QueryResult response, Activity activity, String searchText, String collectionId, List tags, ProductListing sortOptions, SearchFilterCallback listener) {
        this.items = items;
        this.response = response;
        this.activity = activity;
        this.searchText = searchText;
        this.collectionId = collectionId;
        this.tags = tags;
        this.sortOptions = sortOptions;
        this.listener = listener;
    }
}
