package app.shopify.api;

import android.app.Activity;
import app.checkout.CacheHelper;
import app.checkout.ShopifyMapper;
import common.ProductListCallback;
import io.realm.RealmList;
import model.ListingOptions;

/**
 * Turns a category's product page into cached products, then hands the saved page to
 * {@link ResultDeliveryTask} on the UI thread, which pages on or reports the list.
 */
public final class CategoryProductsTask implements Runnable {
    public final RealmList items;
    public final com.shopify.buy3.b_2.f2_2 data;
    public final Activity context;
    public final String categoryId;
    public final ProductListCallback callback;
    public final ListingOptions options;

    public CategoryProductsTask(RealmList items, com.shopify.buy3.b_2.f2_2 data, Activity context, String categoryId, ProductListCallback callback, ListingOptions options) {
        this.items = items;
        this.data = data;
        this.context = context;
        this.categoryId = categoryId;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public void run() {
        // Delivery is posted with runOnUiThread, so the result task runs on the UI thread
        // whichever thread the save reports on. items, data and options go along so the task can
        // page on.
        CacheHelper.saveProducts(ShopifyMapper.toProducts(data.n().n()), (success, results) ->
                context.runOnUiThread(new ResultDeliveryTask(success, results, items, data, context, categoryId, callback, options)));
    }
}
