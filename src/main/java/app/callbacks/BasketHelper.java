/*
 * Stores a quantity for a variant in the application basket and returns the default event bus, so
 * that callers can chain a post, as CustomizeCheckoutRunnable and DetailTabAddRunnable do.
 */
package app.callbacks;

import org.greenrobot.eventbus.EventBus;

import com.belrito.BelritoApplication;

public final class BasketHelper {
    public static EventBus addItem(final int quantity, final BelritoApplication application, final String variantId) {
        application.putBasketItem(variantId, quantity);
        return EventBus.getDefault();
    }
}
