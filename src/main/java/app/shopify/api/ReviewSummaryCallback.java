/*
 * Swagger ApiCallback for the product review summary request that converts the returned DTO into a
 * ProductReviewSummary for a ResultCallback. Failures are logged with the product id and token and
 * reported as false.
 */
package app.shopify.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ProductReviewSummaryDto;

import java.util.Map;

import model.ProductReviewSummary;

public class ReviewSummaryCallback implements ApiCallback {
    public final String shopifyId;
    public final String shopifyToken;
    public final ResultCallback listener;

    public ReviewSummaryCallback(String shopifyId, String shopifyToken, ResultCallback callback) {
        this.shopifyId = shopifyId;
        this.shopifyToken = shopifyToken;
        this.listener = callback;
    }

    @Override
    public void onFailure(ApiException apiException, int statusCode, Map map) {
        ErrorLogger.log("shopifyProductId:" + this.shopifyId, apiException, "Storebase", "/api/integration/productReviewSummary", this.shopifyToken);
        this.listener.onResult(false);
    }

    @Override
    public void onUploadProgress(long bytes, long contentLength, boolean done) {
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map map) {
        ProductReviewSummaryDto dto = (ProductReviewSummaryDto) result;
        // A null DTO still reports success, with a summary of 0.0 rating and 0 reviews.
        ProductReviewSummary summary = new ProductReviewSummary();
        summary.averageRating = 0.0f;
        summary.reviewCount = 0L;

        if (dto != null) {
            // A fresh summary replaces the defaulted one, so its fields depend only on the DTO.
            summary = new ProductReviewSummary();

            float average = 0.0f;
            // A missing average falls back to 0.0, and the count is copied from dto.b() as is. For
            // example, a DTO with no average and a count of 12 yields 0.0 and 12.
            if (dto.a() != null) {
                average = dto.a().floatValue();
            }

            summary.averageRating = average;
            summary.reviewCount = dto.b();
        }

        this.listener.onResult(true, summary);
    }

    @Override
    public void onDownloadProgress(long bytes, long contentLength, boolean done) {
    }
}
