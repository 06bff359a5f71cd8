package app.shopify.api;

import android.os.Handler;
import android.os.Looper;
import app.checkout.DialogResultListener;

/** Tells the listener, on the main thread, that the fetched product is cached. */
public final class ProductByHandleCallback implements ResultCallback {
    public final DialogResultListener listener;

    public ProductByHandleCallback(DialogResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(success));
    }
}
