/*
 * Caches a list result and delivers it on the main thread. On success, args[0] is cached as a List
 * and forwarded. On failure, the list given at construction is cached and forwarded instead. In
 * both cases the callback receives true along with whichever list was cached.
 */
package app.checkout;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.List;

import app.shopify.api.ResultCallback;

/**
 * Utility class that caches the resulting list and passes it to the callback on the main thread.
 */
public class MainThreadListCallback implements ResultCallback {

    public final ResultCallback callback;
    public final List items;

    public MainThreadListCallback(ResultCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onResult(final boolean success, @Nullable final Object... args) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if( success) {
                    // The cast requires args[0] to be a List on success; no other entry of args is
                    // read.
                    CacheHelper.cacheItems( (List) args[0]);
                    MainThreadListCallback.this.callback.onResult(true, args[0]);
                } else {
                    CacheHelper.cacheItems( MainThreadListCallback.this.items);
                    MainThreadListCallback.this.callback.onResult(true, MainThreadListCallback.this.items);
                }
            }
        });

    }
}
