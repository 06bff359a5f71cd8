/*
 * Moves a result onto the Android main thread by posting a BasketRefreshTask built from the
 * success flag and the listener; the result objects are not passed on.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.checkout.CategoryLookupCallback;
import app.callbacks.BasketRefreshTask;

public class MainThreadCallback implements ResultCallback {

    public final CategoryLookupCallback listener;

    public MainThreadCallback(CategoryLookupCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, @Nullable Object[] objects) {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(new BasketRefreshTask(success, listener));
    }
}
