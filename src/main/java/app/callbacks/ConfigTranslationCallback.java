package app.callbacks;

import android.util.Log;

import app.shopify.api.AppConfigLoader;
import app.shopify.api.ResultCallback;
import app.shopify.api.ResultDispatcherTask;

/**
 * End of the social config step of the start-up (ActionTask kind 19): the (translated) config is
 * cached by then, and whatever the result the loader goes on to load the shop.
 */
public final class ConfigTranslationCallback implements ResultCallback {
    public final ResultDispatcherTask dispatcher;

    public ConfigTranslationCallback(ResultDispatcherTask dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResult(boolean success, Object... resultData) {
        // Logs the milliseconds since the loader's start time.
        Log.i("initialTime", "socialFinished " + (System.currentTimeMillis() - dispatcher.loader.startTime));
        // Runs on success and failure alike, so a failed social step never stops the shop from
        // loading.
        AppConfigLoader.loadShopifyShop(dispatcher.loader);
    }
}
