package h2;

import com.shopify.buy3.b_2;

/**
 * The order fields of the customer's order list: number, name, dates, status link, total and the
 * line items (title, quantity, variant title and image).
 */
public final class c_2 {
    public static final c_2 i = new c_2();

    public void a(b_2.u6_2 order) {
        StringBuilder sb = order.a;
        order.b("orderNumber");
        order.b("name");
        order.b("processedAt");
        order.b("statusUrl");
        order.b("totalPriceV2");
        // These braces give totalPriceV2 its amount and currency subselection.
        sb.append('{');
        androidx.constraintlayout.core.state.p_2.a(sb, "amount", ',', "currencyCode");
        sb.append('}');
        order.b("lineItems");
        // first:250 caps line items per order at 250; lines beyond that are not fetched.
        sb.append("(first:250){edges{node{title,quantity,variant{id,title,image{url}}}}}");
    }
}
