package app.queries;

import com.shopify.buy3.Storefront;

import app.shopify.api.LineItemQueryBuilder;

/**
 * A checkout line item edge (r1_2.d): id, title and quantity of the item, and its variant with
 * the fields LineItemQueryBuilder writes.
 */
public final class LineItemFieldsDefinition implements Storefront.CheckoutLineItemEdgeQueryDefinition {
    public static final LineItemFieldsDefinition INSTANCE = new LineItemFieldsDefinition();

    @Override
    public void define(Storefront.CheckoutLineItemEdgeQuery edge) {
        edge.b("node");
        // Opens the node selection, then variant's; LineItemQueryBuilder's fields follow the
        // variant id.
        edge.a.append("{id,title,quantity,variant{id");
        new LineItemQueryBuilder().a(new com.shopify.buy3.b_2.a8_2(edge.a));
        // Closes variant and then node; keep this in step with the braces opened above.
        edge.a.append("}}");
    }
}
