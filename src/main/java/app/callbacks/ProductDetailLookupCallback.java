/*
 * Receives the results of category and product lookups for one handle and hands each to the UI
 * thread as a ProductDetailDialogTask. Category results run in mode 1 and product results in mode
 * 0, both with the same dialog, handle and URI.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.net.Uri;

import com.belrito.base.activity.BaseProductDetailActivity;

import app.checkout.CategoryLookupCallback;
import app.checkout.DialogResultListener;

public final class ProductDetailLookupCallback implements DialogResultListener, CategoryLookupCallback {
    public final BaseProductDetailActivity activity;
    public final AlertDialog dialog;
    public final String handle;
    public final Uri uri;

    @Override
    public void onCategoryLookup(boolean success) {
        activity.runOnUiThread(new ProductDetailDialogTask(dialog, success, handle, activity, uri));
    }

    @Override
    public void onProductLookup(boolean success) {
        activity.runOnUiThread(new ProductDetailDialogTask(dialog, success, activity, handle, uri));
    }

    public ProductDetailLookupCallback(BaseProductDetailActivity activity, AlertDialog dialog, String handle, Uri uri, int flags) {
        this.activity = activity;
        this.dialog = dialog;
        this.handle = handle;
        this.uri = uri;
    }
}
