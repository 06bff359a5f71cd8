package com.facebook.login;

import app.checkout.LoadErrorHandler;
import app.shopify.api.AppConfigLoader;

/** Stand-in for an outlined helper: reports a failed start-up step to the loader's listener, with a retry. */
public final class c_2 {
    public static void a(AppConfigLoader loader, LoadErrorHandler listener, AppConfigLoader retryTarget, Exception error, int attempt) {
        listener.onLoadError(loader, error, attempt, new androidx.core.view.a_2(retryTarget));
    }
}
