package app.shopify.api;

import kotlin.jvm.functions.Function1;


/** Hands the start-up shop query's answer to the loader on the main thread (see {@link CheckoutCallbackLambda}, kind 2). */
public final class ShopDetailsCallback implements Function1 {
    public final CheckoutCallbackLambda handler;

    /**
     * One handler is built per callback and reused for every invoke.
     */
    public ShopDetailsCallback(AppConfigLoader loader, com.shopify.buy3.b_2.e8_2 query) {
        this.handler = new CheckoutCallbackLambda(loader, query);
    }

    @Override
    public Object invoke(Object result) {
        // Delegates unchanged and returns whatever the handler returns.
        return handler.invoke(result);
    }
}
