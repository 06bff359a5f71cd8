package com.shopify.buy3;

/**
 * Stand-in for the Buy SDK's HTTP cache policy, written from its callers: a_3.a is the default
 * policy the app hands to the client's cache settings.
 */
public abstract class a_2 {

    public static final class a_3 extends a_2 {
        public static final a_3 a = new a_3();
    }
}
