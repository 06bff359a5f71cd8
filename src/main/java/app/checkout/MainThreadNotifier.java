/*
 * Each result becomes a BasketRefreshTask on the main looper, built from this notifier and the
 * success flag only; the data arguments are not forwarded.
 */
package app.checkout;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.shopify.api.LegacyResultCallback;
import app.callbacks.BasketRefreshTask;

/**
 * Posts the result to the main thread
 */
public class MainThreadNotifier implements LegacyResultCallback {

    public final CheckoutFlow owner;

    public MainThreadNotifier(CheckoutFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... data) {
        new Handler(Looper.getMainLooper()).post(new BasketRefreshTask(this, success));
    }
}
