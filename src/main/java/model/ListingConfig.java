package model;

/**
 * The sort a product listing is paged with.
 */
public class ListingConfig extends app.model.SortOption {
}
