package app.model;

/**
 * The state of the all-products listing being loaded (its sort).
 */
public class ProductListState extends model.ProductListing {
}
