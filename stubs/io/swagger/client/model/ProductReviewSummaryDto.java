package io.swagger.client.model;

/** Stand-in for the generated swagger model: average rating and review count of a product. */
public class ProductReviewSummaryDto {
    private Double average;
    private Long count;

    public Double a() { return average; }
    public Long b() { return count; }
}
