package io.swagger.client.model;

/** Stand-in for the generated swagger model: an up (like true) or down vote on a review. */
public class VoteReviewRequest {
    private String reviewId;
    private Boolean like;

    public void setReviewId(String reviewId) { this.reviewId = reviewId; }
    public void setLike(Boolean like) { this.like = like; }
}
