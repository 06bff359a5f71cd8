package app.shopify.api;

import androidx.annotation.Nullable;

import app.checkout.DialogResultListener;

/**
 * Passes only the success flag to the listener and ignores any extra arguments.
 */
public class ProductByHandleCallback implements ResultCallback {
    public final DialogResultListener setter;

    public ProductByHandleCallback(DialogResultListener listener) {
        this.setter = listener;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        this.setter.setResult(success);
    }
}
