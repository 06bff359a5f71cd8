package app.shopify.api;

import app.shop.query.ShopQuery;
import graphsupport.AddressInput;

/** Root selection of one product by id: the node with the product fragment. kind 0 is the variants load, 1 the full product; both select the same fields. */
public class ProductIdQuery implements com.shopify.buy3.b_2.f8_2 {
    public final AddressInput productId;
    public final int kind;

    public ProductIdQuery(AddressInput productId, int kind) {
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 query) {
        // kind is not read here. The node is always selected with ShopQuery.KIND_ZERO, so both
        // kinds request the same fields.
        query.node(productId, ShopQuery.KIND_ZERO);
    }
}
