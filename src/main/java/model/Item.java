package model;

/**
 * A delivery option of the checkout (Shopify delivery options).
 */
public class Item {
    public String handle;
    public String title;
    /**
     * The price is text, so it must be parsed before any sum or comparison.
     */
    public String price;
    public String type;
}
