/*
 * Runs as the query's result callback and returns Unit on every path; all reporting to callback
 * goes through activity.runOnUiThread.
 */
package app.shopify.api;

import android.app.Activity;
import app.checkout.CacheHelper;
import app.checkout.ModelMapper;
import app.model.Product;
import app.util.date.QueryResult;
import graphql.ResponseObject;
import io.realm.x0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The filtered products query: the product page is cached and reported (true with the products)
 * on the UI thread; a failure reports false (with the first error message when there is one).
 */
public final class FilteredProductsCallback implements Function1 {
    public final com.shopify.buy3.b_2.f6_2 query;
    public final Activity activity;
    public final LegacyResultCallback callback;

    public FilteredProductsCallback(com.shopify.buy3.b_2.f6_2 query, Activity activity, LegacyResultCallback callback) {
        this.query = query;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        QueryResult result = (QueryResult) value;
        com.shopify.buy3.b_2.l7_2 page = null;
        // A success that carries errors or null data is treated like a QueryFailure; page also
        // stays null when data has no products field.
        if (result instanceof QueryResult.QuerySuccess && !((QueryResult.QuerySuccess) result).response.hasErrors
                && ((QueryResult.QuerySuccess) result).response.data != null) {
            page = (com.shopify.buy3.b_2.l7_2) ((ResponseObject) ((QueryResult.QuerySuccess) result).response.data).e("products");
        }
        if (page == null) {
            // The whole result is logged together with the query before the listener is told.
            ErrorLogger.log(query, result, "Shopify", "getFilteredProducts", null);
            activity.runOnUiThread(() -> callback.onResult(false));
            return Unit.INSTANCE;
        }
        x0_2<Product> products = ModelMapper.toProducts(page.n());
        // The listener is called only after the cache save finishes, with true regardless of the
        // save's own flag, and with the mapped list rather than the saved one.
        CacheHelper.saveProducts(products, (success, saved) -> activity.runOnUiThread(() -> callback.onResult(true, products)));
        return Unit.INSTANCE;
    }
}
