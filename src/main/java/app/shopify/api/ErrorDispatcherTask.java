package app.shopify.api;

import io.swagger.client.ApiException;

/** Reports a failed start-up request to the loader's error path on the main thread; kind tells which request. */
public final class ErrorDispatcherTask implements Runnable {
    public final AppConfigLoader loader;
    public final ApiException error;
    public final int code;
    public final int kind;

    public ErrorDispatcherTask(AppConfigLoader loader, ApiException error, int code, int kind) {
        this.loader = loader;
        this.error = error;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind is not passed on; every request reports through notifyError with only its error and
        // code.
        AppConfigLoader.notifyError(loader, error, code);
    }
}
