package app.shopify.api;

import java.util.List;

/** Receives the products of a category query (null when it failed). */
public interface ShopDataCallback {
    /**
     * null means failure; an empty list means a successful query with no products.
     */
    void onShopData(List products);
}
