package app.callbacks;

import android.app.Activity;
import app.checkout.CategoryLookupCallback;
import app.checkout.SearchFilterCallback;
import java.util.List;

/**
 * Delivers a filter request's result on the filter screen's UI thread: a lookup callback gets
 * the outcome, a search callback the loaded list (null when the request failed).
 */
public final class FilterResultTask implements Runnable {
    public final Activity activity;
    public final boolean success;
    public final Object[] args;
    /**
     * Stored as Object; the constructor used decides which branch run takes.
     */
    public final Object callback;

    public FilterResultTask(Activity activity, boolean success, Object[] args, CategoryLookupCallback callback) {
        this.activity = activity;
        this.success = success;
        this.args = args;
        this.callback = callback;
    }

    public FilterResultTask(Activity activity, boolean success, Object[] args, SearchFilterCallback callback) {
        this.activity = activity;
        this.success = success;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A lookup callback gets only the outcome; args is not read.
        if (callback instanceof CategoryLookupCallback) {
            ((CategoryLookupCallback) callback).onFinished(success);
            return;
        }
        // Failure, null args or an empty array all give a null list.
        List list = success && args != null && args.length > 0 ? (List) args[0] : null;
        ((SearchFilterCallback) callback).onResults(list, null, list == null ? null : list.size(), null);
    }
}
