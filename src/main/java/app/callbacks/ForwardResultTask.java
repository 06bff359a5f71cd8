package app.callbacks;

import app.checkout.CacheHelper;
import app.shopify.api.ResultCallback;
import java.util.ArrayList;

/** Passes a translated list on to its callback on the main thread: success caches the list and reports it, else failure with the errors. */
public final class ForwardResultTask implements Runnable {
    public final boolean success;
    public final Object[] errors;
    public final ResultCallback callback;
    public final ArrayList results;

    public ForwardResultTask(boolean success, Object[] errors, ResultCallback callback, ArrayList results) {
        this.success = success;
        this.errors = errors;
        this.callback = callback;
        this.results = results;
    }

    @Override
    public void run() {
        if (success) {
            // Cached before the callback is called.
            CacheHelper.cacheItemArray(results);
            callback.onResult(true, results);
        } else {
            // On failure the callback gets the error values, not the results.
            callback.onResult(false, errors);
        }
    }
}
