package app.shopify.api;

import app.checkout.SearchFilterCallback;

/** Tells a product list listener that the load failed (all values null). kind tells which load it was. */
public final class FailureNotifier implements Runnable {
    public final SearchFilterCallback callback;
    public final int kind;

    public FailureNotifier(SearchFilterCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // All four values null signal the failure. kind does not change what is sent.
        callback.onResults(null, null, null, null);
    }
}
