/*
 * Sends each save result to the main thread: onResult wraps the success flag with the shared
 * counter, the threshold and the listener in a CustomizeCartRunnable and posts it, so whatever
 * that runnable does with them runs on the main looper.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.callbacks.CustomizeCartRunnable;
import app.checkout.DialogResultListener;

import java.util.concurrent.atomic.AtomicInteger;

public class ProductsSaveTransaction implements ResultCallback {
    public final AtomicInteger counter;
    public final DialogResultListener listener;
    public final int threshold;

    public ProductsSaveTransaction(AtomicInteger counter, int threshold, DialogResultListener listener) {
        this.counter = counter;
        this.threshold = threshold;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        // A new Handler is made for each result, and the args given to onResult are not passed on.
        new Handler(Looper.getMainLooper()).post(new CustomizeCartRunnable(this.counter, success, this.threshold, this.listener));
    }
}
