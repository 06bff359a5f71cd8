package app.callbacks;

import app.checkout.CategoryLookupCallback;
import app.shopify.api.LegacyResultCallback;
import java.util.HashMap;

/**
 * Finishes a dispatched request on the main thread through {@link ActionTask}: with a handle the
 * result goes on to the follow-up request (kind 15), with a map the collection is stored (kind 17).
 */
public final class MainThreadDispatchTask implements Runnable {
    public final ActionTask task;

    public MainThreadDispatchTask(boolean success, String handle, LegacyResultCallback callback) {
        // The ActionTask is built here, so its inputs are fixed before the task is posted.
        this.task = new ActionTask(success, handle, callback);
    }

    public MainThreadDispatchTask(boolean success, HashMap params, CategoryLookupCallback callback) {
        this.task = new ActionTask(success, params, callback);
    }

    @Override
    public void run() {
        // All the work happens in ActionTask; this only runs it.
        task.run();
    }
}
