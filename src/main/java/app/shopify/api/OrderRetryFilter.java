package app.shopify.api;

import kotlin.jvm.functions.Function1;


/** Retry condition of the order status request: retried while the checkout is not ready yet (as {@link CheckoutWaitingFilter}). */
public final class OrderRetryFilter implements Function1 {
    public static final OrderRetryFilter INSTANCE = new OrderRetryFilter();

    @Override
    public Object invoke(Object result) {
        // Delegates wholly to CheckoutWaitingFilter, so both retry on the same results.
        return CheckoutWaitingFilter.INSTANCE.invoke(result);
    }
}
