package common;

import java.util.List;

/** Receives a page of products: the list, the last cursor, the count and whether a next page exists (app.checkout.SearchFilterCallback extends it). */
public interface ProductListCallback {
    /**
     * cursor is where a request for the following page continues from.
     */
    void onProductsLoaded(List products, Object cursor, Integer count, Boolean hasNextPage);
}
