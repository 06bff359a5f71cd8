/*
 * Builds parts of a GraphQL query string for product listings, acting both as an argument writer
 * through b and as a selection builder through i. With kind 0 the selection looks up a node by id,
 * using the query field as that id, and requests the Collection's products through
 * CollectionSortQuery. Any other kind writes a product search and supplies its arguments from a
 * new instance with kind 2. The page size, search text, sort key, reverse flag and after cursor
 * are each written only when non-null.
 */
package app.shopify.api;

import com.belrito.base.util.CommonUtils;
import com.shopify.buy3.b_2.e8_2;
import com.shopify.buy3.b_2.f8_2;
import com.shopify.buy3.b_2.i2_2;
import com.shopify.buy3.b_2.i6_2;
import com.shopify.buy3.b_2.w7_2;

import fragments.ProductFragments;
import graphql.QueryField;
import model.SortOption;
import queries.RootQueryBuilders;

public final class CollectionProductsQuery implements f8_2, e8_2.b_3 {
    public final int kind;
    public final String query;
    public final String cursor;
    public final SortOption args;

    /**
     * This constructor always sets kind 0, which selects the node lookup branch of i.
     */
    public CollectionProductsQuery(String query, String cursor, SortOption args) {
        this.kind = 0;
        this.query = query;
        this.cursor = cursor;
        this.args = args;
    }

    public CollectionProductsQuery(String query, SortOption args, String cursor, int kind) {
        this.kind = kind;
        this.query = query;
        this.args = args;
        this.cursor = cursor;
    }

    @Override
    public void b(e8_2.a_2 writer) {
        String query = this.query;
        SortOption args = this.args;
        String cursor = this.cursor;

        Integer n;

        if ((n = CommonUtils.getPageSize()) != null) {
            writer.a("first");
            writer.this$0.a.append(n);
        }
        if (query != null) {
            writer.a("query");
            QueryField.appendQuoted(writer.this$0.a, query);
        }

        w7_2 sortKey;
        // args must not be null, because its fields are read without a check. Here the sort key is
        // cast to w7_2, so a SortOption carrying a different key type throws.
        if ((sortKey = (w7_2) args.sortKey) != null) {
            writer.a("sortKey");
            writer.this$0.a.append(sortKey.toString());
        }

        Boolean reverse;
        if ((reverse = args.reverse) != null) {
            writer.a("reverse");
            writer.this$0.a.append(reverse);
        }

        if (cursor != null) {
            writer.a("after");
            QueryField.appendQuoted(writer.this$0.a, cursor);
        }
    }

    @Override
    public void i(e8_2 creator) {
        switch (this.kind) {
            case 0: {
                String query = this.query;
                String cursor = this.cursor;
                SortOption args = this.args;

                // Produces text of the form node(id:<quoted query>){...}, with the collection
                // selection inside the braces.
                creator.b("node");
                creator.a.append("(id:");
                QueryField.appendQuoted(creator.a, query);
                creator.a.append(')');

                creator.a.append('{');
                StringBuilder sb = creator.a;
                new i6_2(sb).c("Collection");
                // The products arguments are delegated to CollectionSortQuery, which receives the
                // same cursor and sort options.
                new i2_2(sb).d(new CollectionSortQuery(cursor, args, 4), ProductFragments.COLLECTION_PRODUCTS);
                sb.append('}');

                creator.a.append('}');
                return;
            }
            default: {
                String query = this.query;
                SortOption args = this.args;
                String cursor = this.cursor;

                // The search reuses the same query, options and cursor by wrapping them in a new
                // instance with kind 2. This class also serves as that instance's argument writer
                // through b.
                creator.g(new CollectionProductsQuery(query, args, cursor, 2), RootQueryBuilders.PRODUCT_SEARCH);
                return;
            }
        }
    }
}
