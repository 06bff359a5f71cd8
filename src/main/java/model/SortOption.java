package model;

/**
 * The sort of a product query: the sort key (a storefront sort-key value) and whether it is
 * reversed.
 */
public class SortOption<K> {
    public K sortKey;
    /**
     * Boxed, so null means reverse was never set, which is distinct from false.
     */
    public Boolean reverse;
}
