package app.callbacks;

import com.belrito.BelritoApplication;

public final class BasketHelper {
    /**
     * Stores quantity for variantId and returns the bus so the caller can chain an event post.
     */
    public static sd.c_2 addItem(final int quantity, final BelritoApplication application, final String variantId) {
        application.putBasketItem(variantId, quantity);
        return sd.c_2.b();
    }
}
