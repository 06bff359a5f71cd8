package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.CreateProductReviewRequest;
import io.swagger.client.model.ProductReview;
import io.swagger.client.model.ProductReviewResponseWrapper;
import io.swagger.client.model.ProductReviewSummaryDto;
import io.swagger.client.model.ProductToEnableByIdDto;
import io.swagger.client.model.VoteReviewRequest;

import java.util.List;

/** Stand-in for the generated swagger endpoint group: integrations (product reviews, Zakeke). apiClient and a are the same client. */
public class IntegrationEndpointsApi {
    public ApiClient apiClient;
    public ApiClient a;

    public IntegrationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
        this.a = apiClient;
    }

    /** POST /api/integration/productReview: creates a review. */
    public void a(CreateProductReviewRequest body, ApiCallback<ProductReview> callback) throws ApiException {
        apiClient.call("POST", "/api/integration/productReview", null, body, ProductReview.class, callback);
    }

    /** GET /api/integration/productReviewPaginated: one page of a product's reviews in a sort order. */
    public void b(String shopifyProductId, Integer page, String sortKey, ApiCallback<ProductReviewResponseWrapper> callback) throws ApiException {
        apiClient.call("GET", "/api/integration/productReviewPaginated", ApiClient.query("shopifyProductId", shopifyProductId, "page", page,
                "sortKey", sortKey), null, ProductReviewResponseWrapper.class, callback);
    }

    /** GET /api/integration/productReviewSummary: average rating and count of a product (raw callback, as the Kotlin caller passes one). */
    public void c(String shopifyProductId, ApiCallback callback) throws ApiException {
        apiClient.call("GET", "/api/integration/productReviewSummary", ApiClient.query("shopifyProductId", shopifyProductId), null,
                ProductReviewSummaryDto.class, callback);
    }

    /** POST /api/integration/mobileZakekeEnableById: enables a product for customizing. */
    public void d(ProductToEnableByIdDto body, ApiCallback<Void> callback) throws ApiException {
        apiClient.call("POST", "/api/integration/mobileZakekeEnableById", null, body, null, callback);
    }

    /** POST /api/integration/productReviewVoteUp: an up or down vote on a review. */
    public void e(VoteReviewRequest body, ApiCallback<Void> callback) throws ApiException {
        apiClient.call("POST", "/api/integration/productReviewVoteUp", null, body, null, callback);
    }

    /** GET /api/integration/productReview/sortOptions: the review sort keys. */
    public void f(ApiCallback<List<String>> callback) throws ApiException {
        apiClient.call("GET", "/api/integration/productReview/sortOptions", null, null, new TypeToken<List<String>>() {}.getType(), callback);
    }
}
