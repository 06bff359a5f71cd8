/*
 * Turns the outcome of a category products query into one callback call. A successful response
 * with no errors, or one whose errors AppConfigLoader.isAccessDenied accepts, is mapped through
 * ModelMapper and delivered. Anything else is logged through ErrorLogger and reported as null.
 */
package app.shopify.api;

import app.checkout.ModelMapper;
import app.util.date.QueryResult;
import org.joda.time.DateTime;

/**
 * Hands a category query's answer to its listener on the main thread: the mapped products, or
 * null when the query failed (logged with the request it answered).
 */
public final class QueryResponseTask implements Runnable {
    public final QueryResult response;
    public final QueryResult request;
    public final com.shopify.buy3.b_2.e8_2 client;
    public final ShopDataCallback callback;
    public final com.shopify.buy3.b_2.w2_2[] nodes;
    public final String categoryId;
    public final DateTime date;

    public QueryResponseTask(QueryResult response, QueryResult request, com.shopify.buy3.b_2.e8_2 client, ShopDataCallback callback,
            com.shopify.buy3.b_2.w2_2[] nodes, String categoryId, DateTime date) {
        this.response = response;
        this.request = request;
        this.client = client;
        this.callback = callback;
        this.nodes = nodes;
        this.categoryId = categoryId;
        this.date = date;
    }

    @Override
    public void run() {
        // Any result that is not a QuerySuccess goes to the else branch. A success with errors
        // still counts as a success when isAccessDenied is true for the response.
        if (response instanceof QueryResult.QuerySuccess
                && (!((QueryResult.QuerySuccess) response).response.hasErrors || AppConfigLoader.isAccessDenied(response))) {
            com.shopify.buy3.b_2.f2_2 collection = (com.shopify.buy3.b_2.f2_2) ((com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) response).response.data).q();
            // A null collection yields an empty io.realm.x0_2 rather than null, so the callback
            // can tell an empty category apart from a failed query.
            callback.onShopData(collection == null ? new io.realm.x0_2<>() : ModelMapper.toProducts(collection.n().n()));
        } else {
            // Logged with the client query, the whole response, the service name and the operation
            // name, and with no detail.
            ErrorLogger.log(client, response, "Shopify", "getProductsByShopifyCategoryId", null);
            callback.onShopData(null);
        }
    }
}
