package app.shopify.api;

import graphsupport.AddressInput;

/** Root selection of a showcase's products: the collection node with one page of its products (count, cursor, sort). */
public final class ShowcaseProductsQuery implements com.shopify.buy3.b_2.f8_2 {
    public final String collectionId;
    public final int productCount;
    public final String cursor;
    public final boolean reverse;
    public final com.shopify.buy3.b_2.k7_2 sortKey;

    public ShowcaseProductsQuery(String collectionId, int productCount, String cursor, boolean reverse, com.shopify.buy3.b_2.k7_2 sortKey) {
        this.collectionId = collectionId;
        this.productCount = productCount;
        this.cursor = cursor;
        this.reverse = reverse;
        this.sortKey = sortKey;
    }

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 query) {
        query.node(new AddressInput(collectionId), new CollectionFieldWriter(productCount, cursor, reverse, sortKey, 1));
    }
}
