/*
 * Argument writer and selection builder for a collection's product listing, built from an optional
 * after cursor and a SortOption. It implements two argument writers. a writes first, after,
 * reverse and sortKey using a k7_2 sort key, while b writes first, sortKey, reverse and after
 * using a w7_2 sort key. f and i build selections and hand new instances of this class to the
 * builders for their arguments, so only cursor and options carry over.
 */
package app.shopify.api;

import com.belrito.base.util.CommonUtils;
import com.shopify.buy3.b_2.e8_2;
import com.shopify.buy3.b_2.f8_2;
import com.shopify.buy3.b_2.i2_2;
import com.shopify.buy3.b_2.i6_2;
import com.shopify.buy3.b_2.j6_2;
import com.shopify.buy3.b_2.k7_2;
import com.shopify.buy3.b_2.w7_2;

import fragments.ProductFragments;
import graphql.QueryField;
import model.SortOption;
import queries.NodeQueryBuilders;

public final class CollectionSortQuery implements f8_2, e8_2.b_3, j6_2, i2_2.b_3 {
    public final String cursor;
    public final SortOption args;

    public CollectionSortQuery(String cursor, SortOption args, int n) {
        // both branches assign the same fields
        if (n != 3) {
            this.cursor = cursor;
            this.args = args;
            return;
        }
        this.cursor = cursor;
        this.args = args;
    }

    /**
     * The trailing int is ignored, so this overload differs from the other only in parameter
     * order.
     */
    public CollectionSortQuery(SortOption args, String cursor, int n) {
        this.args = args;
        this.cursor = cursor;
    }

    @Override
    public void a(i2_2.a_2 writer) {
        String cursor = this.cursor;
        SortOption args = this.args;

        Integer n;
        // The page size comes from CommonUtils, and the first argument is left out entirely when
        // it returns null.
        if ((n = CommonUtils.getPageSize()) != null) {
            writer.a("first");
            writer.this$0.a.append(n);
        }
        if (cursor != null) {
            writer.a("after");
            QueryField.appendQuoted(writer.this$0.a, cursor);
        }

        Boolean reverse;
        if ((reverse = args.reverse) != null) {
            writer.a("reverse");
            writer.this$0.a.append(reverse);
        }

        k7_2 sortKey;
        // The same SortOption.sortKey is cast to k7_2 here but to w7_2 in b, so args must carry
        // the key type that matches the writer in use, or the cast throws.
        if ((sortKey = (k7_2) args.sortKey) != null) {
            writer.a("sortKey");
            writer.this$0.a.append(sortKey.toString());
        }
    }

    @Override
    public void b(e8_2.a_2 writer) {
        SortOption args = this.args;
        String cursor = this.cursor;

        Integer num = CommonUtils.getPageSize();
        if (num != null) {
            writer.a("first");
            writer.this$0.a.append(num);
        }

        w7_2 sortKey;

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
    public void f(i6_2 fragment) {
        String cursor = this.cursor;
        SortOption args = this.args;

        fragment.c("Collection");
        // A new instance carries the cursor and options into the products selection, and the block
        // is closed with '}' after that selection is written.
        new i2_2(fragment.a).d(new CollectionSortQuery(cursor, args, 4), ProductFragments.COLLECTION_PRODUCTS);

        fragment.a.append('}');
    }

    @Override
    public void i(e8_2 query) {
        SortOption args = this.args;
        String cursor = this.cursor;

        // A fresh instance is built instead of passing this one, and it carries over only the
        // cursor and options.
        query.g(new CollectionSortQuery(args, cursor, 1), NodeQueryBuilders.COLLECTION_NODE);
    }
}
