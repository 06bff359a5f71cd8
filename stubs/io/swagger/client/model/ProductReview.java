package io.swagger.client.model;

import org.joda.time.DateTime;

/** Stand-in for the generated swagger model: a product review with its up (j/l) and down (i/k) votes. */
public class ProductReview {
    private String id;
    private String authorName;
    private String title;
    private String body;
    private Integer rating;
    private DateTime createdAt;
    private Long upVotes;
    private Long downVotes;

    public String d() { return id; }
    public Long i() { return downVotes; }
    public Long j() { return upVotes; }
    public void k(Long downVotes) { this.downVotes = downVotes; }
    public void l(Long upVotes) { this.upVotes = upVotes; }
    public String getAuthorName() { return authorName; }
    public String getTitle() { return title; }
    public String getBody() { return body; }
    public Integer getRating() { return rating; }
    public DateTime getCreatedAt() { return createdAt; }
}
