/*
 * Passes only the success flag of a product lookup to the dialog listener; whatever values arrive
 * in args are dropped.
 */
package app.shopify.api;

import androidx.annotation.Nullable;

import app.checkout.DialogResultListener;

public class ProductByHandleCallback implements ResultCallback {
    public final DialogResultListener listener;

    public ProductByHandleCallback(DialogResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        this.listener.setResult(success);
    }
}
