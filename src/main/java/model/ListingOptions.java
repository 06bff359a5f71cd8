package model;

/**
 * The sort options a collection listing is loaded with.
 */
public class ListingOptions<K> extends model.SortOption<K> {
}
