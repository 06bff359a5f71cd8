package app.shopify.api;

import graphsupport.AddressInput;

/** Root selection of one product by id, as {@link ProductIdQuery}. */
public final class ProductByIdQuery extends ProductIdQuery {
    /**
     * Passes the id and kind on unchanged and adds no fields of its own.
     */
    public ProductByIdQuery(AddressInput productId, int kind) {
        super(productId, kind);
    }
}
