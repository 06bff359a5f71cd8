/*
 * Writes the customerUpdate mutation text into the mutation's builder: the access token, then the
 * customer input, then a fixed selection of the updated customer and its user errors.
 */
package app.query;

import graphql.QueryField;

/**
 * customerUpdate: sends the changed customer fields and selects the updated customer and the
 * customer user errors.
 */
public final class CustomerUpdateDefinition implements com.shopify.buy3.b_2.g6_2 {
    public final String customerAccessToken;
    public final com.shopify.buy3.b_2.r3_2 customer;

    public CustomerUpdateDefinition(String customerAccessToken, com.shopify.buy3.b_2.r3_2 customer) {
        this.customerAccessToken = customerAccessToken;
        this.customer = customer;
    }

    @Override
    public void g(com.shopify.buy3.b_2.f6_2 mutation) {
        mutation.b("customerUpdate");
        // The argument list is opened by hand here, so these appends must stay in this order to
        // produce balanced parentheses.
        mutation.a.append("(customerAccessToken:");
        // The token goes in through QueryField.appendQuoted, not as raw text.
        QueryField.appendQuoted(mutation.a, customerAccessToken);
        mutation.a.append(",customer:");
        customer.a(mutation.a);
        // Closes the argument list; the answer carries only the fields selected here.
        mutation.a.append("){customer{id,email,firstName,lastName,phone},customerUserErrors{code,field,message}}");
    }
}
