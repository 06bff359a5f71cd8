package app.product;

import app.checkout.CategoryLookupCallback;

/** The product screen's service lookups are done: the page callback is told on the UI thread. */
public final class ServiceCompletionTask implements Runnable {
    public final Object counter;
    public final Object firstResult;
    public final Object secondResult;
    public final CategoryLookupCallback callback;

    public ServiceCompletionTask(ia.x_2 counter, ia.v_2 firstResult, ia.v_2 secondResult, CategoryLookupCallback callback) {
        this.counter = counter;
        this.firstResult = firstResult;
        this.secondResult = secondResult;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onComplete(true);
    }
}
