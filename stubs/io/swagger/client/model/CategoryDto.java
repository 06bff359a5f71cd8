package io.swagger.client.model;

/** Stand-in for the generated swagger model: a backend category tied to a storefront collection (externalId). */
public class CategoryDto {
    private String id;
    private String externalId;
    private String title;

    public String getId() { return id; }
    public String getExternalId() { return externalId; }
    public String getTitle() { return title; }
}
