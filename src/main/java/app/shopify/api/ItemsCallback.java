/*
 * Shares one list between two callback interfaces: a(String) passes it with the item to gu.b, and
 * i passes it with NodeQueryDefinitions.DEFAULT to the query's f.
 */
package app.shopify.api;

import com.uxcam.internals.gu;

import java.util.List;

public final class ItemsCallback implements com.shopify.buy3.b_2.f8_2, gu.ab_2 {
    public final List items;

    @Override
    public void a(String item) {
        gu.b(this.items, item);
    }

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 query) {
        query.f(this.items, queries.NodeQueryDefinitions.DEFAULT);
    }

    public ItemsCallback(List items, int kind) {
        this.items = items;
    }
}
