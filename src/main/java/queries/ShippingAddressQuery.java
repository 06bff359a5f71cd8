/*
 * Writes a customer address mutation into a storefront mutation root. It writes the field name
 * first, which depends on whether an existing address was given. It then appends the arguments and
 * the selection of address fields and user errors as raw text to mutation.a. The brackets opened
 * and closed across these appends must stay in this order.
 */
package queries;

import graphql.QueryField;

/**
 * customerAddressUpdate: replaces the saved address with the given input, or customerAddressCreate
 * when no address is given (a new saved address); selects the address and the customer user errors.
 */
public final class ShippingAddressQuery implements com.shopify.buy3.b_2.g6_2 {
    public final String customerAccessToken;
    public final com.shopify.buy3.b_2.g5_2 address;
    public final com.shopify.buy3.b_2.j5 input;

    public ShippingAddressQuery(String customerAccessToken, com.shopify.buy3.b_2.g5_2 address, com.shopify.buy3.b_2.j5 input) {
        this.customerAccessToken = customerAccessToken;
        this.address = address;
        this.input = input;
    }

    @Override
    public void g(com.shopify.buy3.b_2.f6_2 mutation) {
        mutation.b(address == null ? "customerAddressCreate" : "customerAddressUpdate");
        mutation.a.append("(customerAccessToken:");
        QueryField.appendQuoted(mutation.a, customerAccessToken);
        // Only an update writes the id argument. A create sends just the token and the address
        // input.
        if (address != null) {
            mutation.a.append(",id:");
            QueryField.appendQuoted(mutation.a, address.getId().value);
        }
        mutation.a.append(",address:");
        input.a(mutation.a);
        mutation.a.append("){customerAddress{");
        com.shopify.buy3.b_2.k5_2 fields = new com.shopify.buy3.b_2.k5_2(mutation.a);
        fields.d();
        for (String field : new String[]{"formattedArea", "company", "address1", "countryCodeV2", "address2", "city",
                "province", "country", "zip", "firstName", "lastName", "name", "phone"}) {
            fields.b(field);
        }
        // The first brace closes customerAddress, and the last one closes the selection opened
        // after the argument list.
        mutation.a.append("},customerUserErrors{code,field,message}}");
    }
}
