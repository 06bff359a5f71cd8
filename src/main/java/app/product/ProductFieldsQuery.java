package app.product;

import app.shopify.api.ProductDetailsQueryBuilder;

/** The product fields selected when a product is fetched by handle. */
public final class ProductFieldsQuery {
    /**
     * A single shared instance, built once at class load.
     */
    public static final com.shopify.buy3.b_2.v7_2 INSTANCE = new ProductDetailsQueryBuilder();

    private ProductFieldsQuery() {
    }
}
