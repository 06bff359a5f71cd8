/*
 * Expects response to be a QuerySuccess whose data is a d8_2; any other result makes the casts
 * throw before anything is added or saved.
 */
package app.shopify.api;

import app.checkout.CacheHelper;
import app.checkout.ShopifyMapper;
import app.util.date.QueryResult;
import com.belrito.BelritoApplication;
import common.CompletionCallback;
import graphql.ResponseObject;
import java.util.ArrayList;

/** Maps the fetched collections (the query's nodes) to categories, adds them to the list, caches the list and tells the callback. */
public final class CollectionsByIdsTask implements Runnable {
    public final QueryResult response;
    public final ArrayList collections;
    public final CompletionCallback callback;

    public CollectionsByIdsTask(QueryResult response, ArrayList collections, CompletionCallback callback) {
        this.response = response;
        this.collections = collections;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Null nodes are skipped; the others are appended in response order to the caller's list,
        // which is changed in place.
        for (Object node : ((com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) response).response.data).r()) {
            if (node != null) {
                collections.add(ShopifyMapper.toCategory((ResponseObject) node, BelritoApplication.instance.categories));
            }
        }
        // The whole list is saved, including entries the caller added earlier; callback is handed
        // to the save wrapped, not called here.
        CacheHelper.saveCategories(collections, new CallbackAdapter(callback));
    }
}
