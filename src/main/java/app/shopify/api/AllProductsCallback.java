/*
 * Receives the query result for the all-products request and turns it into exactly one task posted
 * to the activity's UI thread, so the callback itself never touches views. A success goes to
 * AllProductsSyncTask together with the products list, state and callback. Any failure is logged
 * under getAllShopifyProducts before a failure runnable is posted.
 */
package app.shopify.api;

import android.app.Activity;

import app.checkout.SearchFilterCallback;
import app.model.ProductListState;
import app.tasks.AllProductsSyncTask;
import app.util.date.QueryResult;
import com.shopify.buy3.b_2.e8_2;
import io.realm.x0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AllProductsCallback implements Function1 {
    public final e8_2 client;
    public final Activity activity;
    public final SearchFilterCallback callback;
    public final x0_2 products;
    public final ProductListState state;

    @Override
    public final Object invoke(Object value) {
        QueryResult queryResult = (QueryResult) value;
        if (queryResult instanceof QueryResult.QuerySuccess) {
            // A response with errors still counts as usable when isAccessDenied returns true for
            // it, so that case skips the reload path and goes to the sync task.
            if (((QueryResult.QuerySuccess) queryResult).response.hasErrors && !AppConfigLoader.isAccessDenied(queryResult)) {
                ErrorLogger.logError(this.client, queryResult, "Shopify", "getAllShopifyProducts", null);
                this.activity.runOnUiThread(new ReloadRunnable(this.callback, 0));
            } else {
                this.activity.runOnUiThread(new AllProductsSyncTask(this.products, queryResult, this.activity, this.state, this.callback));
            }
        } else {
            ErrorLogger.logError(this.client, queryResult, "Shopify", "getAllShopifyProducts", null);
            this.activity.runOnUiThread(new androidx.constraintlayout.helper.widget.TargetTask(this.callback));
        }
        return Unit.INSTANCE;
    }

    public AllProductsCallback(e8_2 client, Activity activity, SearchFilterCallback callback, x0_2 products, ProductListState state) {
        this.client = client;
        this.activity = activity;
        this.callback = callback;
        this.products = products;
        this.state = state;
    }
}
