package app.model;

/**
 * A product an API result carries.
 */
public class ItemModel extends ListItem {
}
