package app.model;

/**
 * A sort choice: the storefront collection sort key, or for the outside search services the sort
 * field (key) and its direction.
 */
public class SortOption extends SortOptions<com.shopify.buy3.Storefront.ProductCollectionSortKeys> {
    public String key;
    public boolean descending;

    /**
     * Leaves sortKey and reverse unset, for the outside search services that use key and
     * descending.
     */
    public SortOption() {
    }

    public SortOption(com.shopify.buy3.Storefront.ProductCollectionSortKeys sortKey, boolean reverse) {
        this.sortKey = sortKey;
        this.reverse = reverse;
    }
}
