package app.shopify.api;

import common.ProductListCallback;

/** Reports an empty product page (no products, no cursor, nothing more). kind tells which load it was. */
public final class EmptyResultTask implements Runnable {
    public final ProductListCallback callback;
    public final int kind;

    public EmptyResultTask(ProductListCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Sends an empty list, a null cursor, 0 and false. kind does not change what is sent.
        callback.onProductsLoaded(new io.realm.x0_2<>(), null, 0, false);
    }
}
