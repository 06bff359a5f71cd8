package app.model;

/**
 * A product read from the storefront.
 */
public class Product extends ListItem {
}
