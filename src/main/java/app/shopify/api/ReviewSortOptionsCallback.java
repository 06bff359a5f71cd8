/*
 * Swagger ApiCallback for the review sort-options request that turns the returned list of keys
 * into ReviewSortKey objects for a ResultCallback. Failures are logged with the stored code under
 * the sortOptions endpoint and passed on with the exception and status code.
 */
package app.shopify.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.ReviewSortKey;

public class ReviewSortOptionsCallback implements ApiCallback {
    public final String shopifyOrigin;
    public final ResultCallback listener;

    /**
     * The code argument is kept as shopifyOrigin and appears only in failure logging.
     */
    public ReviewSortOptionsCallback(String code, ResultCallback callback) {
        this.shopifyOrigin = code;
        this.listener = callback;
    }

    @Override
    public void onFailure(ApiException apiException, int statusCode, Map map) {
        ErrorLogger.log("", apiException, "Storebase", "/api/integration/productReview/sortOptions", this.shopifyOrigin);
        this.listener.onResult(false, apiException, statusCode);
    }

    @Override
    public void onUploadProgress(long bytes, long contentLength, boolean done) {
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map map) {
        List list = (List) result;
        ArrayList opts = new ArrayList<>();

        // A null or empty list still reports success, with an empty option list.
        if (list != null && list.size() > 0) {
            // Every element must be a String, or this loop throws ClassCastException.
            for (String key : (List<String>) list) {
                opts.add(new ReviewSortKey(key));
            }
        }

        this.listener.onResult(true, opts);
    }

    @Override
    public void onDownloadProgress(long bytes, long contentLength, boolean done) {
    }
}
