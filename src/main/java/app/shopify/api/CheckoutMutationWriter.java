/*
 * Writes GraphQL text into the builder's StringBuilder, and kind decides what the single items
 * list means. As a mutation writer, kind 2 replaces the current checkout's line items and every
 * other kind appends gift card codes. As a query writer, kinds 0 and 1 and all others pass items
 * to query.f with a different definition constant. The list is raw, so callers must supply
 * elements that match the kind: u1_2 for line items and String for codes. Otherwise the cast in
 * the loop throws ClassCastException.
 */
package app.shopify.api;

import com.belrito.BelritoApplication;

import com.shopify.buy3.b_2.a2_2;
import com.shopify.buy3.b_2.e8_2;
import com.shopify.buy3.b_2.f6_2;
import com.shopify.buy3.b_2.f8_2;
import com.shopify.buy3.b_2.g6_2;
import com.shopify.buy3.b_2.u1_2;
import graphsupport.AddressInput;
import graphql.QueryField;
import app.graphql.QueryHelper;
import app.graphql.SelectionWriter;
import app.nodes.NodeQueries;
import app.nodelist.NodeListQueries;
import app.shop.query.ShopQuery;
import androidx.constraintlayout.core.state.m_2;
import androidx.constraintlayout.core.state.n_2;
import androidx.constraintlayout.core.state.q_2;

import java.util.ArrayList;

public final class CheckoutMutationWriter implements g6_2, f8_2 {
    /**
     * Both g and i read this, but their switches map the same value differently: kind 2 writes
     * line items in g yet falls to the default branch in i.
     */
    public final int kind;
    public final ArrayList items;

    public CheckoutMutationWriter(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public void g(f6_2 mutation) {
        String str;
        switch (this.kind) {
            case 2:
                ArrayList<u1_2> lineItems = this.items;
                // The checkout id is read from the application singleton when the text is written,
                // so a current checkout must already exist; if currentCheckout is null, this line
                // throws.
                AddressInput id3 = BelritoApplication.instance.currentCheckout.getId();
                mutation.b("checkoutLineItemsReplace");
                mutation.a.append("(lineItems:");
                mutation.a.append('[');
                // The separator starts empty and becomes a comma after the first element, so two
                // items give [a,b] with no leading or trailing comma, and an empty list writes [].
                str = "";
                for (u1_2 lineItem : lineItems) {
                    mutation.a.append(str);
                    // Each line item writes its own text into the same buffer, between the
                    // separators.
                    lineItem.a(mutation.a);
                    str = ",";
                }
                mutation.a.append(']');
                mutation.a.append(",checkoutId:");
                QueryField.appendQuoted(mutation.a, id3.value);
                mutation.a.append(')');
                mutation.a.append('{');
                StringBuilder sb3 = mutation.a;
                SelectionWriter.writeSelection(sb3, QueryHelper.appendAndOpen(sb3, "checkout", '{'), '}', ',', "userErrors");
                n_2.a(sb3, '{', "code", ',', "field");
                m_2.a(sb3, ',', "message", '}');
                mutation.a.append('}');
                return;
            default:
                ArrayList<String> giftCardCodes = this.items;
                AddressInput id2 = BelritoApplication.instance.currentCheckout.getId();
                mutation.b("checkoutGiftCardsAppend");
                mutation.a.append("(giftCardCodes:");
                mutation.a.append('[');
                str = "";
                for (String code : giftCardCodes) {
                    mutation.a.append(str);
                    // A null entry in the list throws here through toString.
                    QueryField.appendQuoted(mutation.a, code.toString());
                    str = ",";
                }
                mutation.a.append(']');
                mutation.a.append(",checkoutId:");
                QueryField.appendQuoted(mutation.a, id2.value);
                mutation.a.append(')');
                mutation.a.append('{');
                StringBuilder sb2 = mutation.a;
                // This mutation asks for checkoutUserErrors rather than userErrors, then checkout
                // fields written by CheckoutBasicQueryBuilder.
                q_2.a(sb2, "checkoutUserErrors", '{', "code", ',');
                sb2.append("field");
                sb2.append(',');
                sb2.append("message");
                sb2.append('}');
                CheckoutBasicQueryBuilder checkoutQuery = new CheckoutBasicQueryBuilder();
                sb2.append(',');
                sb2.append("checkout");
                sb2.append('{');
                // CheckoutBasicQueryBuilder fills the checkout selection through an a2_2 that
                // wraps the same buffer, so its fields land between the braces written around this
                // call.
                checkoutQuery.a(new a2_2(sb2));
                sb2.append('}');
                mutation.a.append('}');
                return;
        }
    }

    @Override
    public void i(e8_2 query) {
        // Each branch hands the raw items list to query.f with a different definition constant;
        // any kind other than 0 or 1, including 2, uses ShopQuery.KIND_NINE.
        switch (this.kind) {
            case 0:
                query.f(this.items, NodeQueries.FIRST_KIND);
                return;
            case 1:
                query.f(this.items, NodeListQueries.SECOND_KIND);
                return;
            default:
                query.f(this.items, ShopQuery.KIND_NINE);
                return;
        }
    }
}
