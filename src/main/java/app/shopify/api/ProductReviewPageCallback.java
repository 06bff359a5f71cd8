/*
 * Adapts a paginated product-review API call to a ResultCallback. A failure is logged with the
 * product id, page and sort key that were requested and is reported as false. A success reports
 * the response wrapper, or false when the wrapper is null. The progress callbacks do nothing.
 */
package app.shopify.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewResponseWrapper;
import model.ReviewSortKey;

import java.util.Map;

public class ProductReviewPageCallback implements ApiCallback {

    public final String productId;
    public final int page;
    public final String logTag;
    public final ReviewSortKey sortKey;
    public final ResultCallback callback;

    public ProductReviewPageCallback(String productId, int page, ReviewSortKey sortKey, String logTag, ResultCallback callback) {
        this.productId = productId;
        this.page = page;
        this.sortKey = sortKey;
        this.logTag = logTag;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
        // For product "42" on page 3, the context string reads "shopifyProductId:42,
        // page3,sortKey" followed by the sort key's string form.
        ErrorLogger.log("shopifyProductId:" + productId + ", page" + page + ",sortKey" + sortKey, e, "Brightcart", "/api/integration/productReviewPaginated", logTag);
        callback.onResult(false);
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        // The result is cast without a type check, so the client must deliver a
        // ProductReviewResponseWrapper or this line throws ClassCastException.
        ProductReviewResponseWrapper response = (ProductReviewResponseWrapper) result;
        if (response != null)
            callback.onResult(true, response);
        else
            callback.onResult(false);
    }

    @Override
    public void onUploadProgress(long bytes, long contentLength, boolean done) {

    }

    @Override
    public void onDownloadProgress(long bytes, long contentLength, boolean done) {

    }
}
