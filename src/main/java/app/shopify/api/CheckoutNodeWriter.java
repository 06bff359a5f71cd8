/*
 * Writes a checkout lookup by id into a query builder. Kind 0 writes node with the quoted id and
 * requests orderStatusUrl and ready under the Checkout type name. Every other kind passes the id
 * and the d_2.k definition to query.e.
 */
package app.shopify.api;

import graphsupport.AddressInput;
import graphql.QueryField;
import com.shopify.buy3.b_2.a2_2;
import com.shopify.buy3.b_2.e8_2;
import com.shopify.buy3.b_2.f8_2;
import com.shopify.buy3.b_2.i6_2;
import androidx.constraintlayout.core.state.d_2;

public final class CheckoutNodeWriter implements f8_2 {
    public final int kind;
    public final AddressInput id;

    public CheckoutNodeWriter(AddressInput addressInput, int kind) {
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
                new i6_2(query.a).c("Checkout");
                // A fresh a2_2 over the same buffer adds the two fields, so their text follows
                // whatever i6_2.c wrote for the Checkout type name.
                QueryField<a2_2> checkoutQuery = new a2_2(query.a);
                checkoutQuery.addField("orderStatusUrl");
                checkoutQuery.addField("ready");
                query.a.append('}');
                query.a.append('}');
                return;
            default:
                AddressInput addressInput2 = this.id;
                d_2 definition = d_2.k;
                // This branch writes nothing itself; all text for the id comes from query.e.
                query.e(addressInput2, definition);
                return;
        }
    }
}
