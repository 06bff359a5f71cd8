package app.checkout;

import java.util.List;

import app.shopify.api.ResultCallback;

/**
 * Utility class that caches the list and passes it to the callback.
 */
public class ListCallbackRunnable implements Runnable {

    public final List items;
    public final ResultCallback callback;


    public ListCallbackRunnable( List items, ResultCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void run() {
        CacheHelper.cacheItems(items);
        this.callback.onResult(true, items);
    }
}
