package network;

import app.shopify.api.ProductDetailsQueryBuilder;
import graphql.QueryField;
import graphsupport.AddressInput;

/**
 * Writes productRecommendations(productId:...) with the product fields of ProductDetailsQueryBuilder
 * into a storefront query root. kind is the caller's variant number; the detail screen passes 2
 * (recommendations of one product), the only one.
 */
public class ProductRecommendationsQuery implements com.shopify.buy3.b_2.f8_2 {
    public final AddressInput productId;
    public final int kind;

    public ProductRecommendationsQuery(AddressInput productId, int kind) {
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 query) {
        // Starts the field on the query root; the argument list must follow it directly.
        query.b("productRecommendations");
        query.a.append("(productId:");
        QueryField.a(query.a, productId.value);
        query.a.append("){");
        // The product fields are written into the same buffer, so they land inside the braces
        // opened above.
        new ProductDetailsQueryBuilder().a(new com.shopify.buy3.b_2.u7_2(query.a));
        // Closes the selection opened above. The braces must stay balanced or the query text will
        // not parse.
        query.a.append('}');
    }
}
