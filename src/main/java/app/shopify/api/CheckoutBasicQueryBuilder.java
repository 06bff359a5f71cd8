/*
 * Writes a fixed checkout selection into the StringBuilder held by the argument, appending field
 * names, braces and argument lists in one pass. Every local builder here (giftCardBuilder,
 * edgesBuilder, lineItemsBuilder and the wrapper objects) refers to that same StringBuilder, so
 * text lands strictly in call order and each opening brace must be matched by a later closing one.
 * Nested selections cover gift cards, discount applications, the shipping address and line items,
 * and other helpers fill in the discount nodes, address fields and line items.
 */
package app.shopify.api;

import java.util.HashSet;
import java.util.Set;

import fragments.CheckoutFragment;
import fragments.LineItemsFragment;
import app.graphql.DiscountCodeBundleCreator;

public class CheckoutBasicQueryBuilder implements com.shopify.buy3.b_2.b2_2 {

    @Override
    public void a(com.shopify.buy3.b_2.a2_2 value) {
        value.b("lineItemsSubtotalPrice");
        value.a.append('{');
        androidx.constraintlayout.core.state.p_2.a(value.a, "amount", ',', "currencyCode");
        value.a.append('}');
        value.b("appliedGiftCards");
        value.a.append('{');
        StringBuilder giftCardBuilder;
        // giftCardBuilder is assigned value.a inline, so appends through it or the wrapper
        // continue the same text.
        graphql.QueryField<com.shopify.buy3.b_2.d_2> giftCardQuery = new com.shopify.buy3.b_2.d_2(giftCardBuilder = value.a);
        giftCardQuery.b("balanceV2");
        giftCardBuilder.append('{');
        giftCardBuilder.append("amount");
        androidx.constraintlayout.core.state.m_2.a(giftCardBuilder, ',', "currencyCode", '}');
        giftCardQuery.b("amountUsedV2");
        giftCardBuilder.append('{');
        giftCardBuilder.append("amount");
        androidx.constraintlayout.core.state.m_2.a(giftCardBuilder, ',', "currencyCode", '}');
        giftCardQuery.b("lastCharacters");
        giftCardQuery.b("presentmentAmountUsed");
        // The presentmentAmountUsed selection is opened, filled and closed in one chained call,
        // unlike the two gift card money fields above it.
        androidx.constraintlayout.core.state.q_2.a(giftCardBuilder.append('{'), "amount", ',', "currencyCode", '}');
        // Closes the appliedGiftCards brace opened above.
        value.a.append('}');
        value.b("note");
        value.b("webUrl");
        value.b("email");
        value.b("taxesIncluded");
        value.b("taxExempt");
        value.b("requiresShipping");
        value.b("paymentDueV2");
        value.a.append('{');
        androidx.constraintlayout.core.state.p_2.a(value.a, "amount", ',', "currencyCode");
        value.a.append('}');
        value.b("subtotalPriceV2");
        value.a.append('{');
        androidx.constraintlayout.core.state.p_2.a(value.a, "amount", ',', "currencyCode");
        value.a.append('}');
        value.b("totalTaxV2");
        value.a.append('{');
        androidx.constraintlayout.core.state.p_2.a(value.a, "amount", ',', "currencyCode");
        value.a.append('}');
        value.b("ready");
        value.b("currencyCode");
        value.b("discountApplications");
        StringBuilder discountBuilder = value.a;
        Set<String> discountArguments = new HashSet<>();
        // Declared here but read only for lineItems further down; it starts at 1, meaning no
        // argument has been written yet.
        int noLineItemArguments = 1;
        Integer discountFirst = 1;
        int noDiscountArguments;
        // discountFirst is the constant 1, so this branch always runs, and the argument set is
        // new, so the duplicate check cannot fail here; the else branch covers a null limit.
        if (discountFirst != null) {
            if (!discountArguments.add("first")) {
                throw new RuntimeException(androidx.appcompat.view.a_2.a("Already specified argument ", "first"));
            }
            androidx.constraintlayout.core.state.m_2.a(discountBuilder, '(', "first", ':');
            // The limit is appended right after the argument name, so the discount list is given 1
            // as its first argument.
            value.a.append(discountFirst);
            noDiscountArguments = 0;
        } else {
            noDiscountArguments = 1;
        }
        // The argument list is only closed when at least one argument was written
        if (noDiscountArguments == 0) {
            discountBuilder.append(')');
        }
        value.a.append('{');
        // edgesBuilder is value.a again; edges and node are opened by appending directly.
        StringBuilder edgesBuilder = value.a;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        DiscountCodeBundleCreator nodeDefinition = DiscountCodeBundleCreator.THIRD_CREATOR;
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        nodeDefinition.writeDiscountApplications(new com.shopify.buy3.b_2.b4_2(edgesBuilder));
        // Closes node and then edges; the next brace closes discountApplications.
        edgesBuilder.append('}').append('}');
        value.a.append('}');
        value.b("totalPriceV2");
        value.a.append('{');
        androidx.constraintlayout.core.state.p_2.a(value.a, "amount", ',', "currencyCode");
        value.a.append('}');
        value.d(CheckoutFragment.INSTANCE);
        value.b("shippingAddress");
        value.a.append('{');
        // The address wrapper writes into value.a; its fields are passed in groups of four through
        // helper calls, with phone last.
        com.shopify.buy3.b_2.k5_2 addressQuery = new com.shopify.buy3.b_2.k5_2(value.a);
        androidx.constraintlayout.core.state.j_2.a(addressQuery, "formattedArea", "company", "address1", "countryCodeV2");
        androidx.constraintlayout.core.state.k_2.a(addressQuery, "address2", "city", "province", "country");
        androidx.constraintlayout.core.state.k_2.a(addressQuery, "zip", "firstName", "lastName", "name");
        addressQuery.b("phone");
        value.a.append('}');
        value.b("lineItems");
        StringBuilder lineItemsBuilder = value.a;
        Set<String> lineItemArguments = new HashSet<>();
        Integer lineItemsFirst = 250;
        // lineItemsFirst is 250, so as with the discount list the argument is written and the
        // parenthesis closed, giving 250 as the first argument.
        if (lineItemsFirst != null) {
            if (!lineItemArguments.add("first")) {
                throw new RuntimeException(androidx.appcompat.view.a_2.a("Already specified argument ", "first"));
            }
            androidx.constraintlayout.core.state.m_2.a(lineItemsBuilder, '(', "first", ':');
            value.a.append(lineItemsFirst);
            noLineItemArguments = 0;
        }
        if (noLineItemArguments == 0) {
            lineItemsBuilder.append(')');
        }
        value.a.append('{');
        // The selection between these braces is delegated to a wrapper around value.a that is
        // given LineItemsFragment.INSTANCE.
        new com.shopify.buy3.b_2.r1_2(value.a).d(LineItemsFragment.INSTANCE);
        value.a.append('}');
    }

}
