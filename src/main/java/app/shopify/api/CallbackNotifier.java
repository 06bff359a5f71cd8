/*
 * Adapts a DialogResultListener to ResultCallback: each result is posted to the main looper as a
 * BasketRefreshTask carrying only the success flag, so any options are dropped.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.checkout.DialogResultListener;

public class CallbackNotifier implements ResultCallback {

    public final DialogResultListener listener;

    public CallbackNotifier(DialogResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... options) {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new app.callbacks.BasketRefreshTask(success, listener));
    }
}
