/*
 * Fills an argument writer and a query for a Collection field. f writes "Collection" through c,
 * then hands a fresh copy of this writer and COLLECTION_ITEMS to a new i2_2 over the same buffer,
 * and finally appends '}'. a writes each argument as a name followed by its value.
 */
package app.shopify.api;

import graphql.QueryField;
import app.definitions.QueryDefinitions;

// Writes a collection's paging and sort arguments into the query
public final class CollectionFieldWriter implements com.shopify.buy3.b_2.j6_2, com.shopify.buy3.b_2.i2_2.b_3
{
    public final int first;
    public final String after;
    public final boolean reverse;
    public final com.shopify.buy3.b_2.k7_2 sortKey;
    
    @Override
    public void a(final com.shopify.buy3.b_2.i2_2.a_2 arguments) {
        final Integer first = this.first;
        final String after = this.after;
        final Boolean reverse = this.reverse;
        final com.shopify.buy3.b_2.k7_2 sortKey = this.sortKey;
        // first and reverse are boxed from primitives, so these two null checks always pass and
        // both arguments are always written; only after and sortKey can be left out.
        if (first != null) {
            arguments.a("first");
            arguments.this$0.a.append(first);
        }
        if (after != null) {
            arguments.a("after");
            // The cursor is written quoted, whereas first, reverse and the sort key go in as bare
            // text, e.g. first 20 becomes 20.
            QueryField.appendQuoted(arguments.this$0.a, after);
        }
        if (reverse != null) {
            arguments.a("reverse");
            arguments.this$0.a.append(reverse);
        }
        if (sortKey != null) {
            arguments.a("sortKey");
            arguments.this$0.a.append(sortKey.toString());
        }
    }
    
    @Override
    public void f(final com.shopify.buy3.b_2.i6_2 query) {
        final int first = this.first;
        final String after = this.after;
        final boolean reverse = this.reverse;
        final com.shopify.buy3.b_2.k7_2 sortKey = this.sortKey;
        query.c("Collection");
        new com.shopify.buy3.b_2.i2_2(query.a).d(new CollectionFieldWriter(first, after, reverse, sortKey, 2), QueryDefinitions.COLLECTION_ITEMS);
        // The brace goes to the same buffer query.a after the nested writer has finished, so it
        // must stay last.
        query.a.append('}');
    }
    
    public CollectionFieldWriter(final int first, final String after, final boolean reverse, final com.shopify.buy3.b_2.k7_2 sortKey, final int kind) {
        // kind has no effect.
        this.first = first;
        this.after = after;
        this.reverse = reverse;
        this.sortKey = sortKey;
    }
}
