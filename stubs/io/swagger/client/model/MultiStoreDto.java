package io.swagger.client.model;

/** Stand-in for the generated swagger model: one store of a multi-store account (GET /api/config/stores). */
public class MultiStoreDto {
    private String id;
    private String name;
    private String storeName;
    private String imageUrl;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getStoreName() { return storeName; }
    public String getImageUrl() { return imageUrl; }
}
