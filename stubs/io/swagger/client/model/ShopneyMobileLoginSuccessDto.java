package io.swagger.client.model;

/** Stand-in for the generated swagger model: a successful backend login (storefront customer token and expiry). */
public class ShopneyMobileLoginSuccessDto {
    private String accessToken;
    private String expiresAt;

    public String getAccessToken() { return accessToken; }
    public String getExpiresAt() { return expiresAt; }
}
