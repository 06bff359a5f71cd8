/*
 * Writes a node lookup into a GraphQL query text. i appends node(id:...) followed by a braced
 * block. Inside that block, an i6_2 is given "Collection", and an i2_2 hands a
 * CollectionFieldWriter, built from first, after, reverse and sortKey, to d together with
 * QueryDefinitions.COLLECTION_ITEMS. The fields are set once in the constructor and read on each
 * call.
 */
package app.shopify.api;

import graphql.QueryField;
import app.definitions.QueryDefinitions;

public final class ShowcaseProductsQuery implements com.shopify.buy3.b_2.f8_2
{
    public final String nodeId;
    public final int first;
    public final String after;
    public final boolean reverse;
    public final com.shopify.buy3.b_2.k7_2 sortKey;
    
    public ShowcaseProductsQuery(final String nodeId, final int first, final String after, final boolean reverse, final com.shopify.buy3.b_2.k7_2 sortKey) {
        this.nodeId = nodeId;
        this.first = first;
        this.after = after;
        this.reverse = reverse;
        this.sortKey = sortKey;
    }
    
    @Override
    public final void i(final com.shopify.buy3.b_2.e8_2 query) {
        query.b("node");
        // builder and nodeBuilder are both query.a, the same StringBuilder, so every append below
        // lands in one text in call order.
        final StringBuilder builder = query.a;
        builder.append("(id:");
        // The id goes through QueryField.appendQuoted instead of being appended as is.
        QueryField.appendQuoted(builder, nodeId);
        builder.append(')');
        builder.append('{');
        final StringBuilder nodeBuilder = query.a;
        final com.shopify.buy3.b_2.i6_2 collectionQuery = new com.shopify.buy3.b_2.i6_2(nodeBuilder);
        collectionQuery.c("Collection");
        final com.shopify.buy3.b_2.i2_2 collectionArguments = new com.shopify.buy3.b_2.i2_2(nodeBuilder);
        final CollectionFieldWriter collectionFieldWriter = new CollectionFieldWriter(first, after, reverse, sortKey, 2);
        collectionArguments.d(collectionFieldWriter, QueryDefinitions.COLLECTION_ITEMS);
        // The two closing braces follow each other in the same text. The second one matches the
        // '{' appended right after (id:...), so for nodeId X the lookup opens with (id: then X
        // through appendQuoted, then ){, and it ends with }}.
        nodeBuilder.append('}');
        builder.append('}');
    }
}
