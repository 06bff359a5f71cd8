/*
 * Logs the milliseconds elapsed since the loader's startTime under the tag initialTime, then
 * starts the shop load for that loader.
 */
package app.shopify.api;

import android.util.Log;

public class StartupTimerTask implements Runnable {
    public final ResultDispatcherTask dispatcher;

    public StartupTimerTask(ResultDispatcherTask dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        Log.i("initialTime", "beforeCurrency " + (System.currentTimeMillis() - dispatcher.loader.startTime));
        AppConfigLoader.loadShopifyShop(dispatcher.loader);
    }
}
