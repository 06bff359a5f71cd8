/*
 * Writes the checkout selection set into the StringBuilder held by the query passed to a. Scalar
 * fields go through startField. Nested objects, such as the money amounts, gift cards, shipping
 * address, shipping rates and shipping line, sit between explicit '{' and '}' appends. The
 * discountApplications and lineItems connections get a first argument of 1 and 250. Every helper
 * query object here is built over that same builder, so all writes land in one buffer in call
 * order. Reordering or dropping an append changes the text that is produced.
 */
package app.shopify.api;

import java.util.HashSet;
import java.util.Set;

import app.graphql.AdPlaybackBundleCreator;
import app.queries.CheckoutFieldsDefinition;
import app.queries.LineItemFieldsDefinition;
import app.querysupport.FieldQuery;

/**
 * Keeps no fields, so one instance can build any number of queries without carrying anything
 * between calls.
 */
public class CheckoutQueryBuilder implements com.shopify.buy3.b_2.b2_2 {

    /**
     * Returns nothing; the result is the text left in query.queryBuilder, so the caller reads the
     * builder after this returns. Money objects follow one pattern: startField, then '{', then a
     * call given "amount" and "currencyCode", then '}'.
     */
    @Override
    public void a(com.shopify.buy3.b_2.a2_2 query) {
        query.startField("lineItemsSubtotalPrice");
        query.queryBuilder.append('{');
        androidx.constraintlayout.core.state.p_2.a(query.queryBuilder, "amount", ',', "currencyCode");
        query.queryBuilder.append('}');
        query.startField("appliedGiftCards");
        query.queryBuilder.append('{');
        // giftCardBuilder is the same object as query.queryBuilder, not a copy, so everything
        // written through giftCardQuery falls between the appliedGiftCards braces.
        StringBuilder giftCardBuilder = query.queryBuilder;
        FieldQuery<com.shopify.buy3.b_2.d_2> giftCardQuery = new com.shopify.buy3.b_2.d_2(giftCardBuilder);
        giftCardQuery.startField("balanceV2");
        giftCardBuilder.append('{');
        giftCardBuilder.append("amount");
        androidx.constraintlayout.core.state.m_2.a(giftCardBuilder, ',', "currencyCode", '}');
        giftCardQuery.startField("amountUsedV2");
        giftCardBuilder.append('{');
        giftCardBuilder.append("amount");
        androidx.constraintlayout.core.state.m_2.a(giftCardBuilder, ',', "currencyCode", '}');
        giftCardQuery.startField("lastCharacters");
        // lastCharacters is a scalar with no braces, while the opening brace for
        // presentmentAmountUsed is appended inline on the next line.
        giftCardQuery.startField("presentmentAmountUsed");
        androidx.constraintlayout.core.state.q_2.a(giftCardBuilder.append('{'), "amount", ',', "currencyCode", '}');
        // Closes appliedGiftCards, which was opened before the gift card fields were written.
        query.queryBuilder.append('}');
        query.startField("customAttributes");
        query.queryBuilder.append('{');
        androidx.constraintlayout.core.state.p_2.a(query.queryBuilder, "key", ',', "value");
        query.queryBuilder.append('}');
        // From here to currencyCode the fields are scalars written with startField alone, except
        // the three money objects, each wrapped in its own braces.
        query.startField("note");
        query.startField("webUrl");
        query.startField("email");
        query.startField("taxesIncluded");
        query.startField("taxExempt");
        query.startField("requiresShipping");
        query.startField("paymentDueV2");
        query.queryBuilder.append('{');
        androidx.constraintlayout.core.state.p_2.a(query.queryBuilder, "amount", ',', "currencyCode");
        query.queryBuilder.append('}');
        query.startField("subtotalPriceV2");
        query.queryBuilder.append('{');
        androidx.constraintlayout.core.state.p_2.a(query.queryBuilder, "amount", ',', "currencyCode");
        query.queryBuilder.append('}');
        query.startField("totalTaxV2");
        query.queryBuilder.append('{');
        androidx.constraintlayout.core.state.p_2.a(query.queryBuilder, "amount", ',', "currencyCode");
        query.queryBuilder.append('}');
        query.startField("ready");
        query.startField("currencyCode");
        query.startField("discountApplications");
        // writes the "(first: 1)" argument list
        StringBuilder discountArgumentsBuilder = query.queryBuilder;
        // The set is created fresh, so adding "first" always succeeds and the exception cannot
        // fire here. It only guards against naming the same argument twice within one list.
        Set<String> discountArguments = new HashSet<>();
        Integer discountFirst = 1;
        // This is 0 once an argument has been written, so the closing ')' is appended only when
        // the '(' was. With discountFirst a non-null constant, that is every time.
        int discountNoArguments;
        if (discountFirst != null) {
            if (!discountArguments.add("first")) {
                throw new RuntimeException(androidx.appcompat.view.a_2.a("Already specified argument ", "first"));
            }
            androidx.constraintlayout.core.state.m_2.a(discountArgumentsBuilder, '(', "first", ':');
            query.queryBuilder.append(discountFirst);
            discountNoArguments = 0;
        } else {
            discountNoArguments = 1;
        }
        if (discountNoArguments == 0) {
            discountArgumentsBuilder.append(')');
        }
        // Three levels open in turn: the connection at this brace, then edges, then node. The two
        // appends after writeDiscountApplications close node and edges, and the next line closes
        // the connection, leaving the braces balanced.
        query.queryBuilder.append('{');
        StringBuilder connectionBuilder = query.queryBuilder;
        connectionBuilder.append("edges");
        connectionBuilder.append('{');
        AdPlaybackBundleCreator nodeDefinition = AdPlaybackBundleCreator.ALLOCATION_CREATOR;
        connectionBuilder.append("node");
        connectionBuilder.append('{');
        // The node fields come from the shared ALLOCATION_CREATOR, which is handed a wrapper over
        // the same builder, so its output lands inside the node braces.
        nodeDefinition.writeDiscountApplications(new com.shopify.buy3.b_2.b4_2(connectionBuilder));
        connectionBuilder.append('}').append('}');
        query.queryBuilder.append('}');
        query.startField("totalPriceV2");
        query.queryBuilder.append('{');
        androidx.constraintlayout.core.state.p_2.a(query.queryBuilder, "amount", ',', "currencyCode");
        query.queryBuilder.append('}');
        query.d(CheckoutFieldsDefinition.INSTANCE);
        query.startField("shippingAddress");
        query.queryBuilder.append('{');
        // addressQuery wraps query.queryBuilder, so the address field names passed below, and
        // phone, are written between the shippingAddress braces.
        com.shopify.buy3.b_2.k5_2 addressQuery = new com.shopify.buy3.b_2.k5_2(query.queryBuilder);
        androidx.constraintlayout.core.state.j_2.a(addressQuery, "formattedArea", "company", "address1", "countryCodeV2");
        androidx.constraintlayout.core.state.k_2.a(addressQuery, "address2", "city", "province", "country");
        androidx.constraintlayout.core.state.k_2.a(addressQuery, "zip", "firstName", "lastName", "name");
        addressQuery.startField("phone");
        query.queryBuilder.append('}');
        query.startField("availableShippingRates");
        query.queryBuilder.append('{');
        StringBuilder shippingRatesBuilder = query.queryBuilder;
        // The '{' and '}' characters passed as trailing arguments open and close shippingRates and
        // priceV2. Together with the surrounding appends they must balance, so changing one call's
        // brace argument shifts every field after it.
        androidx.constraintlayout.core.state.q_2.a(shippingRatesBuilder, "ready", ',', "shippingRates", '{');
        androidx.constraintlayout.core.state.q_2.a(shippingRatesBuilder, "handle", ',', "priceV2", '{');
        androidx.constraintlayout.core.state.q_2.a(shippingRatesBuilder, "amount", ',', "currencyCode", '}');
        androidx.constraintlayout.core.state.m_2.a(shippingRatesBuilder, ',', "title", '}');
        query.queryBuilder.append('}');
        query.startField("shippingLine");
        query.queryBuilder.append('{');
        StringBuilder shippingLineBuilder = query.queryBuilder;
        androidx.constraintlayout.core.state.q_2.a(shippingLineBuilder, "handle", ',', "priceV2", '{');
        androidx.constraintlayout.core.state.q_2.a(shippingLineBuilder, "amount", ',', "currencyCode", '}');
        // title is a sibling of priceV2, written after priceV2's closing brace, so its separating
        // comma is appended by hand.
        shippingLineBuilder.append(',').append("title");
        query.queryBuilder.append('}');
        query.startField("lineItems");
        // writes the "(first: 250)" argument list
        StringBuilder lineItemsArgumentsBuilder = query.queryBuilder;
        Set<String> lineItemsArguments = new HashSet<>();
        // lineItems is paged, and 250 is the count requested in this one query.
        Integer lineItemsFirst = 250;
        int lineItemsNoArguments;
        if (lineItemsFirst != null) {
            if (!lineItemsArguments.add("first")) {
                throw new RuntimeException(androidx.appcompat.view.a_2.a("Already specified argument ", "first"));
            }
            androidx.constraintlayout.core.state.m_2.a(lineItemsArgumentsBuilder, '(', "first", ':');
            query.queryBuilder.append(lineItemsFirst);
            lineItemsNoArguments = 0;
        } else {
            lineItemsNoArguments = 1;
        }
        if (lineItemsNoArguments == 0) {
            lineItemsArgumentsBuilder.append(')');
        }
        query.queryBuilder.append('{');
        // Line item fields are written through a fresh wrapper over the same builder, between the
        // lineItems braces.
        new com.shopify.buy3.b_2.r1_2(query.queryBuilder).d(LineItemFieldsDefinition.INSTANCE);
        query.queryBuilder.append('}');
    }

}
