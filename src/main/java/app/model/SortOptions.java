package app.model;

/**
 * The sort options of a product search or collection; defaultSort marks the store's default order.
 */
public class SortOptions<K> extends model.ListingOptions<K> {
    /**
     * False unless setDefaultSort marks this as the store's default order.
     */
    public boolean defaultSort;

    public void setDefaultSort(boolean defaultSort) {
        this.defaultSort = defaultSort;
    }
}
