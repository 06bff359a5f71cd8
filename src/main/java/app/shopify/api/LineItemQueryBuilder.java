/*
 * Writes the line-item selection by appending to query.a: plain field names go through b. For
 * product, priceV2, compareAtPriceV2 and image, a brace-wrapped sub-selection follows, appended
 * directly or written by a nested builder on the same buffer. Each opening brace is closed before
 * the next field name, so the fields keep a fixed order and the nesting stays balanced.
 */
package app.shopify.api;

public class LineItemQueryBuilder implements com.shopify.buy3.b_2.b8_2 {

    public void a(com.shopify.buy3.b_2.a8_2 query) {
        query.b("requiresShipping");
        query.b("title");

        query.b("product");

        query.a
                .append('{');

        com.shopify.buy3.b_2.u7_2 productQuery = new com.shopify.buy3.b_2.u7_2(query.a);
        productQuery.b("title");

        query.a
                .append('}');
        query.b("priceV2");

        query.a
                .append('{');

        query.a
                .append("amount")
                .append(',')
                .append("currencyCode");

        query.a
                .append('}');
        query.b("compareAtPriceV2");

        query.a
                .append('{');

        query.a
                .append("amount")
                .append(',')
                .append("currencyCode");

        query.a
                .append('}');
        query.b("image");

        query.a
                .append('{');

        com.shopify.buy3.b_2.w4_2 imageQuery = new com.shopify.buy3.b_2.w4_2(query.a);
        imageQuery.d();

        query.a
                .append('}');
    }

}
