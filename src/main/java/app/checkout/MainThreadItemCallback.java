/*
 * Caches an item result and delivers it on the main thread. Each onResult posts a Runnable to the
 * main looper. On success it caches args[0] as a ContentItem and forwards it. On failure it caches
 * and forwards the fallback item given to the constructor. In both cases the wrapped callback
 * receives true.
 */
package app.checkout;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.model.ContentItem;
import app.shopify.api.ResultCallback;

/**
 * Utility class that caches the resulting item and passes it to the callback on the main thread.
 */
public class MainThreadItemCallback implements ResultCallback {

    public final ResultCallback callback;
    public final ContentItem item;

    public MainThreadItemCallback(ResultCallback callback, ContentItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onResult(final boolean success, @Nullable final Object... args) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // success and args are captured as final parameters and read only when the
                // runnable runs, after onResult has returned.
                if( success) {
                    CacheHelper.cacheItem( (ContentItem) args[0]);
                    MainThreadItemCallback.this.callback.onResult(true, args[0]);
                } else {
                    CacheHelper.cacheItem( MainThreadItemCallback.this.item);
                    MainThreadItemCallback.this.callback.onResult(true, MainThreadItemCallback.this.item);
                }
            }
        });

    }
}
