/*
 * Handles one page of the all-products response. It reads the page from the "products" field of
 * the query data, maps its edges to products, and takes the last edge's cursor and the page's
 * next-page flag. Only after CacheHelper.saveProducts calls back does it switch to the activity's
 * UI thread, append to products and call the callback, so the shared list is changed only there.
 */
package app.tasks;

import android.app.Activity;
import app.checkout.CacheHelper;
import app.checkout.ModelMapper;
import app.checkout.SearchFilterCallback;
import app.model.ProductListState;
import app.util.date.QueryResult;
import io.realm.x0_2;
import java.util.List;

/**
 * Caches one page of the all-products query, adds it to the list shown so far and reports the
 * list with the page's last cursor and whether another page exists.
 */
public final class AllProductsSyncTask implements Runnable {
    public final x0_2 products;
    public final QueryResult result;
    public final Activity activity;
    public final ProductListState state;
    public final SearchFilterCallback callback;

    public AllProductsSyncTask(x0_2 products, QueryResult result, Activity activity, ProductListState state, SearchFilterCallback callback) {
        this.products = products;
        this.result = result;
        this.activity = activity;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        // result is cast to QuerySuccess without a check, so this task must only be run for a
        // successful response; any other result throws ClassCastException.
        com.shopify.buy3.b_2.l7_2 page = (com.shopify.buy3.b_2.l7_2)
                ((com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) result).response.data).e("products");
        List edges = page.n();
        final x0_2 loaded = ModelMapper.toProducts(edges);
        // The cursor comes from the last edge, e.g. the edge at index 2 when there are three. An
        // empty page gives null.
        final String cursor = edges.isEmpty() ? null : ((com.shopify.buy3.b_2.o7_2) edges.get(edges.size() - 1)).n();
        final Boolean hasNextPage = page.o().n();
        // The lambda reads neither success nor saved, so the outcome of saveProducts does not
        // change what is appended and reported.
        CacheHelper.saveProducts(loaded, (success, saved) -> activity.runOnUiThread(() -> {
            products.addAll(loaded);
            // The count passed is the list size after the append, e.g. 20 shown plus 10 loaded
            // gives 30.
            callback.onResults(products, cursor, products.size(), hasNextPage);
        }));
    }
}
