/*
 * Writes one root field into the query builder's StringBuilder and picks the field name and
 * selection builder by kind. Every branch writes the quoted id value inside parentheses and then
 * wraps the selection in braces. The selection text itself comes from the builders.
 */
package app.shopify.api;

import com.shopify.buy3.b_2.e8_2;
import com.shopify.buy3.b_2.f8_2;
import com.shopify.buy3.b_2.i6_2;
import com.shopify.buy3.b_2.u7_2;
import graphsupport.AddressInput;
import graphql.QueryField;

/**
 * Kind 0 looks up a node with CheckoutBasicQueryBuilder fields. Kind 1 looks up a node with
 * ProductDetailsQueryBuilder fields. Any other kind requests productRecommendations.
 */
public final class ProductNodeWriter implements f8_2 {
    public final int kind;
    /**
     * Holds the id of the node to look up; when kind is neither 0 nor 1, it is the product to get
     * recommendations for.
     */
    public final AddressInput id;

    public ProductNodeWriter(AddressInput addressInput, int kind) {
        this.kind = kind;
        this.id = addressInput;
    }

    @Override
    public final void i(e8_2 query) {
        switch (this.kind) {
            case 0:
                AddressInput addressInput = this.id;
                query.b("node");
                query.a.append("(id:");
                QueryField.appendQuoted(query.a, addressInput.value);
                query.a.append(')');
                query.a.append('{');
                // Kind 0 goes through i6_2.d with a checkout builder, while kind 1 below goes
                // through i6_2.e with a product builder, so kind decides both the i6_2 method and
                // the builder type.
                new i6_2(query.a).d(new CheckoutBasicQueryBuilder());
                // Only one brace is closed here; all text inside the node's block comes from i6_2
                // and the builder.
                query.a.append('}');
                return;
            case 1:
                AddressInput addressInput2 = this.id;
                query.b("node");
                query.a.append("(id:");
                QueryField.appendQuoted(query.a, addressInput2.value);
                query.a.append(')');
                query.a.append('{');
                new i6_2(query.a).e(new ProductDetailsQueryBuilder());
                query.a.append('}');
                return;
            default:
                AddressInput addressInput3 = this.id;
                ProductDetailsQueryBuilder productQueryBuilder = new ProductDetailsQueryBuilder();
                // This is not a node lookup. The id goes in as productId, and ProductDetailsQueryBuilder
                // writes the selection through u7_2.
                query.b("productRecommendations");
                query.a.append("(productId:");
                QueryField.appendQuoted(query.a, addressInput3.value);
                query.a.append(')');
                query.a.append('{');
                // The u7_2 wraps the same buffer, so the product fields land directly inside the
                // braces written around this call.
                productQueryBuilder.a(new u7_2(query.a));
                query.a.append('}');
                return;
        }
    }
}
