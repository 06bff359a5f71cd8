/*
 * Receives two results for a single handle, a category lookup and a product load, and posts each
 * to the UI thread as a DetailTabUpdateRunnable: mode 0 for the category, mode 1 for the product.
 */
package app.callbacks;

import com.belrito.base.activity.DetailTabDescriptionActivity;

import app.checkout.CategoryLookupCallback;
import app.checkout.DialogResultListener;

public final class DetailTabCallback implements DialogResultListener, CategoryLookupCallback {
    public final DetailTabDescriptionActivity activity;
    public final String handle;

    public DetailTabCallback(DetailTabDescriptionActivity activity, String handle,
                                            int i) {
        this.activity = activity;
        this.handle = handle;
    }

    @Override
    public void onCategoryResult(boolean success) {
        activity.runOnUiThread(new DetailTabUpdateRunnable(activity, success, handle, 0));
    }

    @Override
    public void onComplete(boolean success) {
        activity.runOnUiThread(new DetailTabUpdateRunnable(activity, success, handle, 1));
    }
}
