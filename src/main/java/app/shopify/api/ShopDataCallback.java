package app.shopify.api;

/** Receives the products of a category query (null when it failed). */
public interface ShopDataCallback {
    void onShopData(java.util.List products);
}
