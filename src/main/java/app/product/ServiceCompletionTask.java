package app.product;

import kotlin.jvm.internal.Ref;

import app.checkout.CategoryLookupCallback;

/** The product screen's service lookups are done: the page callback is told on the UI thread. */
public final class ServiceCompletionTask implements Runnable {
    public final Object counter;
    public final Object firstResult;
    public final Object secondResult;
    public final CategoryLookupCallback callback;

    /**
     * The refs are stored as given; run does not read them.
     */
    public ServiceCompletionTask(Ref.ObjectRef counter, Ref.BooleanRef firstResult, Ref.BooleanRef secondResult, CategoryLookupCallback callback) {
        this.counter = counter;
        this.firstResult = firstResult;
        this.secondResult = secondResult;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Passes true to onComplete. The task is meant to be posted to the UI thread, so the
        // callback may touch views.
        callback.onComplete(true);
    }
}
