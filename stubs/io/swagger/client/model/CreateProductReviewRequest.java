package io.swagger.client.model;

/** Stand-in for the generated swagger model: a new product review (POST /api/integration/productReview). */
public class CreateProductReviewRequest {
    private String authorName;
    private String authorEmail;
    private String imageUrl;
    private String resourceId;
    private String productId;
    private String productTitle;
    private String productGid;
    private String productHandle;
    private String body;
    private Integer rating;
    private String title;

    /**
     * This stub has only setters and no getters, so a request built here cannot be read back. The
     * generated swagger model has a getter for each property as well.
     */
    public void a(String authorName) { this.authorName = authorName; }
    public void b(String authorEmail) { this.authorEmail = authorEmail; }
    public void c(String imageUrl) { this.imageUrl = imageUrl; }
    public void d(String resourceId) { this.resourceId = resourceId; }
    public void e(String productId) { this.productId = productId; }
    public void f(String productTitle) { this.productTitle = productTitle; }
    public void g(String productGid) { this.productGid = productGid; }
    public void h(String productHandle) { this.productHandle = productHandle; }
    public void i(String body) { this.body = body; }
    public void j(Integer rating) { this.rating = rating; }
    public void k(String title) { this.title = title; }
}
