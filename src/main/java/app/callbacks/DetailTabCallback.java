package app.callbacks;

import com.belrito.base.activity.DetailTabDescriptionActivity;

import app.checkout.CategoryLookupCallback;
import app.checkout.DialogResultListener;

/**
 * One listener for both category and product lookups; the int constructor argument is not kept.
 */
public final class DetailTabCallback implements DialogResultListener, CategoryLookupCallback {
    public final DetailTabDescriptionActivity activity;
    public final String handle;

    public DetailTabCallback(DetailTabDescriptionActivity detailTabDescriptionActivity, String str,
                                            int i) {
        this.activity = detailTabDescriptionActivity;
        this.handle = str;
    }

    @Override
    public void onCategoryResult(boolean success) {
        DetailTabDescriptionActivity detailTabDescriptionActivity = this.activity;
        String str = this.handle;
        // Category results use update mode 0 and run on the UI thread, since they may arrive from
        // another thread.
        detailTabDescriptionActivity.runOnUiThread(new DetailTabUpdateRunnable(detailTabDescriptionActivity, success, str, 0));
    }

    @Override
    public void onComplete(boolean success) {
        DetailTabDescriptionActivity detailTabDescriptionActivity = this.activity;
        String str = this.handle;
        // Product results use update mode 1, also on the UI thread.
        detailTabDescriptionActivity.runOnUiThread(new DetailTabUpdateRunnable(detailTabDescriptionActivity, success, str, 1));
    }
}
