/*
 * Writes one of two customer-address GraphQL mutations into the mutation's StringBuilder. The
 * constructor overload picks which one. The (token, address) overload sets mode 0 and updates the
 * customer's default address, asking for the customer id, the full default address and any
 * customerUserErrors. The (address, token) overload sets mode 1 and deletes the address, asking
 * only for the deleted id and the errors. Both mutations take the id from the given AddressInput
 * together with the customer access token.
 */
package app.shopify.api;

import graphql.QueryField;
import graphsupport.AddressInput;

public final class CustomerAddressMutation implements com.shopify.buy3.b_2.g6_2 {
    /**
     * Only the constructors set this: 0 from the token-first overload and 1 from the address-first
     * overload.
     */
    public final int mode;
    public final AddressInput addressId;
    public final String customerAccessToken;

    public CustomerAddressMutation(String customerAccessToken, AddressInput addressId) {
        this.mode = 0;
        this.customerAccessToken = customerAccessToken;
        this.addressId = addressId;
    }

    public CustomerAddressMutation(AddressInput addressId, String customerAccessToken) {
        this.mode = 1;
        this.addressId = addressId;
        this.customerAccessToken = customerAccessToken;
    }

    @Override
    public final void g(com.shopify.buy3.b_2.f6_2 mutation) {
        switch (this.mode) {
            case 0:
                mutation.b("customerDefaultAddressUpdate");
                mutation.a.append("(customerAccessToken:");
                // Both arguments are dereferenced here, so a null token or a null AddressInput
                // throws after the field name and the opening of the argument list have already
                // been appended.
                QueryField.appendQuotedString(mutation.a, customerAccessToken.toString());
                mutation.a.append(",addressId:");
                QueryField.appendQuotedString(mutation.a, addressId.id);
                mutation.a.append(')');
                mutation.a.append('{');
                StringBuilder sb = mutation.a;
                sb.append("customer");
                sb.append('{');
                sb.append("id");
                sb.append(',');
                sb.append("defaultAddress");
                sb.append('{');
                com.shopify.buy3.b_2.k5_2 addressQuery = new com.shopify.buy3.b_2.k5_2(sb);
                addressQuery.d();
                addressQuery.b("formattedArea");
                addressQuery.b("company");
                addressQuery.b("address1");
                addressQuery.b("countryCodeV2");
                addressQuery.b("address2");
                addressQuery.b("city");
                addressQuery.b("province");
                addressQuery.b("country");
                addressQuery.b("firstName");
                addressQuery.b("lastName");
                addressQuery.b("name");
                addressQuery.b("phone");
                addressQuery.b("zip");
                // This closes defaultAddress and customer, then adds the sibling
                // customerUserErrors selection with code, message and field.
                sb.append('}').append('}').append(',').append("customerUserErrors").append('{').append("code").append(',').append("message").append(',').append("field").append('}');
                mutation.a.append('}');
                return;
            default:
                mutation.b("customerAddressDelete");
                mutation.a.append("(id:");
                // Here the arguments come in the order id then token, the reverse of the update
                // branch.
                QueryField.appendQuotedString(mutation.a, addressId.id);
                mutation.a.append(",customerAccessToken:");
                QueryField.appendQuotedString(mutation.a, customerAccessToken.toString());
                mutation.a.append(')');
                mutation.a.append('{');
                // A delete asks only for the deleted id and the errors; no customer data comes
                // back.
                mutation.a.append("deletedCustomerAddressId").append(',').append("customerUserErrors").append('{').append("code").append(',').append("field").append(',').append("message").append('}');
                mutation.a.append('}');
                return;
        }
    }
}
