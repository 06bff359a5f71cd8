package handlers;

import app.shopify.api.MainThreadApiCallback;
import io.swagger.client.model.InitialDataConfigDto;

/** The initial data arrived: the loader handles it on the main thread. */
public class ConfigSuccessTask implements Runnable {
    public final MainThreadApiCallback callback;
    public final InitialDataConfigDto result;

    public ConfigSuccessTask(MainThreadApiCallback callback, InitialDataConfigDto result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Posted to the main thread, so handleInitialData may update views.
        callback.listener.handleInitialData(result);
    }
}
