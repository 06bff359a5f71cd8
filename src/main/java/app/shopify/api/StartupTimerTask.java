package app.shopify.api;

import android.util.Log;

/**
 * Logs elapsed startup time before loading shop data.
 */
public class StartupTimerTask implements Runnable {
    public final ResultDispatcherTask timer;

    public StartupTimerTask(ResultDispatcherTask timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        // Time since the loader's start time, in milliseconds.
        Log.i("initialTime", "beforeCurrency " + (System.currentTimeMillis() - timer.outer.startTime));
        AppConfigLoader.loadShopifyShop(timer.outer);
    }
}
