package io.swagger.client.model;

/** Stand-in for the generated swagger model: the answer to a preview QR code (store and its token). */
public class PreviewAuthResponseDto {
    private String shopId;
    private String imageUrl;
    private String accessToken;
    private String storeName;
    private String storeDomain;
    private String config;

    public String getShopId() { return shopId; }
    public String getImageUrl() { return imageUrl; }
    public String getAccessToken() { return accessToken; }
    public String getStoreName() { return storeName; }
    public String getStoreDomain() { return storeDomain; }
    public String getConfig() { return config; }
}
