package model;

import io.realm.c1_2;

/**
 * A step kept for later, such as the review of an order to ask for: its action and the product and
 * variant it is about.
 */
public class PendingTask extends c1_2 {
    public String id;
    public String action;
    public String productId;
    public String variantId;
    /**
     * Defaults to 0 when never set; nothing here checks that it is positive.
     */
    public int quantity;
}
