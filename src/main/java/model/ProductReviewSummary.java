package model;

/**
 * The review summary of a product: average rating and review count.
 */
public class ProductReviewSummary {
    /**
     * These are boxed types, so a missing rating or count is null rather than zero.
     */
    public Float averageRating;
    public Long reviewCount;
}
