package com.belrito.base.util;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * In-memory cache of the session's storefront data: customer, addresses, the checkout's shipping
 * address, fetched pages and keyed values; it also counts opened notifications and add-to-cart
 * actions for analytics.
 */
public final class CacheManager {
    private static CacheManager instance;

    public final HashMap<String, Object> values = new HashMap<>();
    public final List<Object> addresses = new ArrayList<>();
    public final HashMap<String, Object> pages = new HashMap<>();
    public com.shopify.buy3.b_2.w2_2 customer;
    public com.shopify.buy3.b_2.g5_2 checkoutAddress;

    /**
     * Created on first call; synchronized so two threads calling at once cannot each create an
     * instance.
     */
    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void setCustomer(com.shopify.buy3.b_2.w2_2 customer) {
        this.customer = customer;
        // Mirrored onto the application object, so code reading either one sees the same customer.
        BelritoApplication.instance.customerData = customer;
    }

    public void addAddress(Object address) {
        addresses.add(address);
    }

    /** The customer's saved addresses, then the kept ones that are not among them (by id). */
    public List<Object> withKeptAddresses(List<?> saved) {
        // Saved addresses come first in their own order. Kept ones follow in the order they were
        // added.
        List<Object> shown = new ArrayList<>(saved);
        for (Object address : addresses) {
            // Every element of both lists must be a g5_2, or the cast throws. Ids are compared
            // with Objects.equals, so two null ids count as a match.
            if (saved.stream().noneMatch(s -> java.util.Objects.equals(((com.shopify.buy3.b_2.g5_2) s).getId(), ((com.shopify.buy3.b_2.g5_2) address).getId()))) {
                shown.add(address);
            }
        }
        return shown;
    }

    /** The address the checkout ships to. */
    public void saveCheckout(com.shopify.buy3.b_2.g5_2 address) {
        checkoutAddress = address;
        // Mirrored onto the application object, as setCustomer does.
        BelritoApplication.instance.shippingAddress = address;
    }

    public void setCheckout(com.shopify.buy3.b_2.g5_2 address) {
        saveCheckout(address);
    }

    public void cachePage(Object page) {
        // Keyed by the page's string form, so a page with the same string as an earlier one
        // replaces it. A null page is stored under "null".
        pages.put(String.valueOf(page), page);
    }

    public void trackOpenedNotification(String id, String type) {
        // The event name is the type appended to the prefix; type "promo" gives
        // "notification_open_promo".
        AnalyticsManager.getInstance().logEvent("notification_open_" + type);
    }

    public void trackAddToCart(Object listItem, Object variant, int count, String source) {
        AnalyticsManager.getInstance().logEvent("add_to_cart_" + source);
    }
}
