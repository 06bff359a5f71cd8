package app.checkout;

import app.model.ContentItem;
import app.shopify.api.ResultCallback;

/**
 * Utility class that caches the item and passes it to the callback.
 */
public class ItemCallbackRunnable implements Runnable {

    public final ContentItem item;
    public final ResultCallback callback;


    public ItemCallbackRunnable(ContentItem item, ResultCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    /**
     * Caches the item before calling back, and always reports true.
     */
    @Override
    public void run() {
        CacheHelper.cacheItem(item);
        this.callback.onResult(true, item);
    }
}
