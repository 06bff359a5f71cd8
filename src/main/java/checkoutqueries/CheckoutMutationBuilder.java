package checkoutqueries;

import com.belrito.BelritoApplication;

import app.shopify.api.CheckoutBasicQueryBuilder;
import graphql.QueryField;

/**
 * The shipping address mutation for a checkout that needs no shipping lines:
 * checkoutShippingAddressUpdateV2(shippingAddress, checkoutId) answering the whole checkout
 * (CheckoutBasicQueryBuilder's fields, so prices are current) and the checkout user errors.
 */
public class CheckoutMutationBuilder implements com.shopify.buy3.b_2.g6_2 {
    public final com.shopify.buy3.b_2.j5 address;

    public CheckoutMutationBuilder(com.shopify.buy3.b_2.j5 address) {
        this.address = address;
    }

    @Override
    public void g(com.shopify.buy3.b_2.f6_2 query) {
        StringBuilder sb = query.a;
        query.b("checkoutShippingAddressUpdateV2");
        sb.append("(shippingAddress:");
        // The address input writes its own GraphQL object literal straight into the buffer.
        address.a(sb);
        sb.append(",checkoutId:");
        // The app's current checkout must be set before the query is built, or getId throws.
        QueryField.appendQuoted(sb, BelritoApplication.instance.checkout.getId().value);
        sb.append("){checkout{");
        // Writes into the same buffer, so the basic checkout fields land inside the checkout
        // braces.
        new CheckoutBasicQueryBuilder().a(new com.shopify.buy3.b_2.a2_2(sb));
        sb.append("},checkoutUserErrors{code,field,message}}");
    }
}
