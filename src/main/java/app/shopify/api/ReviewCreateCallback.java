/*
 * Swagger ApiCallback for the product-review creation request that reports success or failure to a
 * ResultCallback. On failure it logs the request body, the exception and the shopifyId value under
 * the productReview endpoint. On success it records a review_create event for the product's
 * numeric id when event tracking is enabled. Progress callbacks are ignored.
 */
package app.shopify.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.CreateProductReviewRequest;

import java.util.HashMap;
import java.util.Map;

import app.lifecycle.MapUtils;
import app.events.EventTracker;
import app.model.AppSettings;

import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.CacheManager;
import com.belrito.base.util.CommonUtils;

public class ReviewCreateCallback implements ApiCallback {
    public final CreateProductReviewRequest body;
    public final String shopifyId;
    public final ResultCallback listener;
    public final String shopifyOrigin;

    /**
     * The shopifyResourceId argument is stored as shopifyId and is used only in failure logging.
     */
    public ReviewCreateCallback(CreateProductReviewRequest body, String shopifyResourceId, ResultCallback listener, String shopifyOrigin) {
        this.body = body;
        this.shopifyId = shopifyResourceId;
        this.listener = listener;
        this.shopifyOrigin = shopifyOrigin;
    }

    @Override
    public void onFailure(ApiException apiException, int statusCode, Map map) {
        ErrorLogger.log(
            this.body,
            apiException,
            "Storebase",
            "/api/integration/productReview",
            this.shopifyId
        );

        this.listener.onResult(false);
    }

    @Override
    public void onUploadProgress(long bytes, long contentLength, boolean done) {
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map map) {
        CacheManager.getInstance();
        AnalyticsManager.getInstance();
        // The numeric product id is derived from shopifyOrigin, not shopifyId, and is computed
        // even when event tracking is off.
        String id = CommonUtils.stringToNumericId(this.shopifyOrigin);

        if (AppSettings.isEventTrackingEnabled()) {
            // The event payload is a map with entity set to product and id set to the numeric id.
            HashMap evValuesList = MapUtils.hashMapOf("entity", "product", "id", id);
            EventTracker.getInstance().logEvent("review_create", evValuesList);
        }

        this.listener.onResult(true);
    }

    @Override
    public void onDownloadProgress(long bytes, long contentLength, boolean done) {
    }
}
