package app.checkout;

import app.shopify.api.AppConfigLoader;

/** Told when a start-up load step fails; retry runs the step again. */
public interface LoadErrorHandler {
    /**
     * retry is handed over as is; the handler decides whether to run it.
     */
    void onLoadError(AppConfigLoader loader, Exception error, int attempt, Object retry);
}
