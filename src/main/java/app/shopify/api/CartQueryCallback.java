package app.shopify.api;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/** Reports the cart query's shipping rates, or the error, to the callback (see {@link CheckoutCallbackLambda}, kind 0). */
public final class CartQueryCallback implements Function1 {
    public final CheckoutCallbackLambda handler;

    public CartQueryCallback(LegacyResultCallback callback, Context context) {
        // Built once, so every invoke goes to the same handler with this callback and context.
        this.handler = new CheckoutCallbackLambda(callback, context);
    }

    @Override
    public Object invoke(Object result) {
        return handler.invoke(result);
    }
}
