/*
 * Completes a handle lookup started from the product detail screen. It dismisses the waiting
 * dialog, then opens the matching cached product (mode 0) or category (mode 1), or falls back to
 * opening the original URI. The two constructors differ only in the order of handle and activity,
 * and that order picks the mode.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.net.Uri;

import com.belrito.base.activity.BaseProductDetailActivity;

import app.checkout.CacheHelper;
import io.realm.Realm;
import app.model.ListItem;

public final class ProductDetailDialogTask implements Runnable {
    public final AlertDialog dialog;
    public final BaseProductDetailActivity activity;
    public final int mode;
    public final boolean success;
    public final String handle;
    public final Uri uri;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                dialog.dismiss();
                if (success) {
                    // On success the product is read back from the cache by handle and passed to
                    // openProduct.
                    ListItem product = CacheHelper.getProductByHandle(Realm.b0(), handle);
                    activity.openProduct(product);
                } else {
                    activity.openUri(uri);
                }
                break;
            }
            default: {
                dialog.dismiss();
                if (success) {
                    // On success the category is read from the cache by handle, and its category
                    // id is what gets opened.
                    String categoryId = CacheHelper.getCategoryByHandle(Realm.b0(), handle).getCategoryID();
                    activity.openCategory(categoryId);
                } else if (handle.equals("all")) {
                    activity.openCategory("all");
                } else {
                    activity.openUri(uri);
                }
                break;
            }
        }
    }

    /**
     * Mode 1 (category) constructor: handle comes before activity.
     */
    public ProductDetailDialogTask(AlertDialog dialog, boolean success, String handle, BaseProductDetailActivity activity, Uri uri) {
        this.mode = 1;
        this.dialog = dialog;
        this.success = success;
        this.handle = handle;
        this.activity = activity;
        this.uri = uri;
    }

    /**
     * Mode 0 (product) constructor: activity comes before handle.
     */
    public ProductDetailDialogTask(AlertDialog dialog, boolean success, BaseProductDetailActivity activity, String handle, Uri uri) {
        this.mode = 0;
        this.dialog = dialog;
        this.success = success;
        this.activity = activity;
        this.handle = handle;
        this.uri = uri;
    }
}
