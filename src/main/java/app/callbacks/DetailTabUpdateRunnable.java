/*
 * Runs on the UI thread after a category or a product for a handle has been loaded. It hides the
 * progress view in both modes. On success it reads the cached record for the handle through an
 * n0_2 instance and opens it: a category in CommonCategoryActivity by its ID, a product through
 * openProduct. On failure it does nothing beyond hiding the progress view.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.activity.DetailTabDescriptionActivity;

import app.checkout.CacheHelper;
import app.model.ListItem;

public final class DetailTabUpdateRunnable implements Runnable {
    // 0: open the loaded category, otherwise: open the loaded product
    public final int mode;
    public final DetailTabDescriptionActivity activity;
    public final boolean success;
    public final String handle;

    public DetailTabUpdateRunnable(DetailTabDescriptionActivity activity,
                                                  boolean success, String handle, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.success = success;
        this.handle = handle;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                activity.getProgressView().setVisibility(View.GONE);
                if (success) {
                    // The instance is closed as soon as the category ID string is read, before the
                    // category screen starts, so nothing read from it is used after closing.
                    io.realm.n0_2 realm = io.realm.n0_2.b0();
                    String categoryId = CacheHelper.getCategoryByHandle(realm, handle).getCategoryId();
                    realm.close();
                    Intent intent = new Intent(activity, CommonCategoryActivity.class);
                    intent.putExtra("categoryId", categoryId);
                    activity.startActivity(intent);
                    return;
                }
                return;
            default:
                activity.getProgressView().setVisibility(View.GONE);
                if (success) {
                    io.realm.n0_2 realm2 = io.realm.n0_2.b0();
                    // Here close comes after openProduct, so the cached product item is used while
                    // the instance is still open.
                    ListItem product = CacheHelper.getProductByHandle(realm2, handle);
                    activity.openProduct(product);
                    realm2.close();
                    return;
                }
                return;
        }
    }
}
