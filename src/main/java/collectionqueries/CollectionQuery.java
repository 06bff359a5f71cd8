package collectionqueries;

import graphql.QueryField;
import graphsupport.AddressInput;

/**
 * The card payment completion of a checkout, as the payment code logs it:
 * checkoutCompleteWithCreditCardV2(checkoutId) with the checkout, the payment and the user errors.
 * The payment input (b_2.s2_2) carries no fields the app sets, so no payment argument is written.
 */
public class CollectionQuery implements com.shopify.buy3.b_2.g6_2 {
    public final AddressInput checkoutId;
    public final com.shopify.buy3.b_2.s2_2 payment;

    public CollectionQuery(AddressInput checkoutId, com.shopify.buy3.b_2.s2_2 payment) {
        this.checkoutId = checkoutId;
        this.payment = payment;
    }

    @Override
    public void g(com.shopify.buy3.b_2.f6_2 query) {
        StringBuilder sb = query.a;
        query.b("checkoutCompleteWithCreditCardV2");
        sb.append("(checkoutId:");
        // checkoutId.value must be the checkout's id; appendQuoted writes it as a GraphQL string.
        QueryField.appendQuoted(sb, checkoutId.value);
        // A fixed selection: checkout id and ready, payment id and errorMessage, and the user
        // errors; add fields here to read more.
        sb.append("){checkout{id,ready},payment{id,errorMessage},checkoutUserErrors{code,field,message}}");
    }
}
