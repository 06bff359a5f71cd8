package io.swagger.client.model;

import java.util.List;

/** Stand-in for the generated swagger model: one page of reviews (GET /api/integration/productReviewPaginated) with the total count. */
public class ProductReviewResponseWrapper {
    private Long total;
    private List<ProductReview> reviews;

    public Long a() { return total; }
    public List<ProductReview> b() { return reviews; }
    public List<ProductReview> getReviews() { return reviews; }
}
