/*
 * Handles a products query result in one of two modes chosen by constructor. kind 0, built with
 * the original request, does no checking and posts QueryResponseTask on the main looper with the
 * response and everything it was given. kind 1, built with an Activity, validates the response for
 * a category lookup. It then either hands the product data to CategoryProductsTask, signals an
 * empty result, or reports failure through onProductsLoaded with four nulls. The Object fields
 * hold different types for each kind and are cast back in invoke.
 */
package app.shopify.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.util.date.QueryResult;
import common.ProductListCallback;
import io.realm.RealmList;
import model.ListingOptions;

import graphql.ResponseObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.joda.time.DateTime;

public final class ProductsByCategoryCallback implements Function1 {
    public final int kind;
    public final com.shopify.buy3.b_2.e8_2 client;
    /**
     * result, context, items and extra are reused for each kind. For kind 0 they hold the request,
     * ShopDataCallback, node array and date; for kind 1 the callback, activity, RealmList and
     * ListingOptions.
     */
    public final Object result;
    public final Object context;
    public final Object items;
    public final String categoryId;
    public final Object extra;

    public ProductsByCategoryCallback(com.shopify.buy3.b_2.e8_2 client, ProductListCallback callback, Activity activity,
            RealmList items, String categoryId, ListingOptions options) {
        this.kind = 1;
        this.client = client;
        this.result = callback;
        this.context = activity;
        this.items = items;
        this.categoryId = categoryId;
        this.extra = options;
    }

    public ProductsByCategoryCallback(QueryResult request, com.shopify.buy3.b_2.e8_2 client, ShopDataCallback callback,
            com.shopify.buy3.b_2.w2_2[] nodes, String categoryId, DateTime date) {
        this.kind = 0;
        this.result = request;
        this.client = client;
        this.context = callback;
        this.items = nodes;
        this.categoryId = categoryId;
        this.extra = date;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    QueryResult request = (QueryResult) this.result;
                    ShopDataCallback dataCallback = (ShopDataCallback) this.context;
                    com.shopify.buy3.b_2.w2_2[] nodes = (com.shopify.buy3.b_2.w2_2[]) this.items;
                    DateTime date = (DateTime) this.extra;
                    QueryResult response = (QueryResult) obj;
                    new Handler(Looper.getMainLooper()).post(
                            new QueryResponseTask(response, request, client, dataCallback, nodes, categoryId, date));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ProductListCallback callback = (ProductListCallback) this.result;
                    Activity activity = (Activity) this.context;
                    RealmList items = (RealmList) this.items;
                    ListingOptions options = (ListingOptions) this.extra;
                    QueryResult response = (QueryResult) obj;
                    if (response instanceof QueryResult.QuerySuccess) {
                        QueryResult.QuerySuccess success = (QueryResult.QuerySuccess) response;
                        // Errors are ignored when AppConfigLoader.isAccessDenied reports access
                        // denied; such a response goes on to the data checks below as if it had
                        // none.
                        if (success.response.hasErrors && !AppConfigLoader.isAccessDenied(response)) {
                            ErrorLogger.logError(client, response, "Shopify", "getProductsByShopifyCategoryId", null);
                            callback.onProductsLoaded(null, null, null, null);
                        } else {
                            ResponseObject queryResponse = success.response.data;
                            // Failures here call the callback on the thread running invoke, while
                            // results built from data go through activity.runOnUiThread.
                            if (queryResponse == null) {
                                ErrorLogger.logError(client, response, "Shopify", "getProductsByShopifyCategoryId", null);
                                callback.onProductsLoaded(null, null, null, null);
                                return Unit.INSTANCE;
                            }
                            com.shopify.buy3.b_2.f2_2 data = (com.shopify.buy3.b_2.f2_2) ((com.shopify.buy3.b_2.d8_2) queryResponse)
                                    .q();
                            // Product data needs both the f2_2 and its n() to be non-null;
                            // otherwise EmptyResultTask runs on the UI thread instead of a failure
                            // report.
                            if (data != null && data.n() != null) {
                                // The same items list, category id, callback and options go on to
                                // CategoryProductsTask.
                                activity.runOnUiThread(new CategoryProductsTask(items, data, activity, categoryId, callback, options));
                            } else {
                                activity.runOnUiThread(new EmptyResultTask(callback, 0));
                            }
                        }
                    } else {
                        // A failed query is logged and reported as a failure.
                        ErrorLogger.logError(client, response, "Shopify", "getProductsByShopifyCategoryId", null);
                        callback.onProductsLoaded(null, null, null, null);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
