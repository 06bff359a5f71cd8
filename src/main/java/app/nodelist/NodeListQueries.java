package app.nodelist;

import app.shop.query.ShopQuery;

/**
 * Node selection of CheckoutMutationWriter kind 1: ShopQuery kind 1, the Checkout fragment with
 * orderStatusUrl and ready.
 */
public final class NodeListQueries {
    /**
     * A separate ShopQuery built here, not one of ShopQuery's shared constants.
     */
    public static final ShopQuery SECOND_KIND = new ShopQuery(1);
}
