package app.model;

/**
 * A product found by a product query.
 */
public class ResultItem extends ListItem {
}
