package model;

/**
 * The sort of the product listing being loaded.
 */
public class ProductListing extends ListingConfig {
}
