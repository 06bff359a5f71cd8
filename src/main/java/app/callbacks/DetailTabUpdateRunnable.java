package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.activity.DetailTabDescriptionActivity;

import app.checkout.CacheHelper;
import app.model.ListItem;

/**
 * Runs on the UI thread after a handle lookup; mode 0 opens a category, any other mode opens a
 * product.
 */
public final class DetailTabUpdateRunnable implements Runnable {
    // 0: open the loaded category, otherwise: open the loaded product
    public final int mode;
    public final DetailTabDescriptionActivity activity;
    public final boolean success;
    public final String handle;

    public DetailTabUpdateRunnable(DetailTabDescriptionActivity detailTabDescriptionActivity,
                                                  boolean success, String str, int mode) {
        this.mode = mode;
        this.activity = detailTabDescriptionActivity;
        this.success = success;
        this.handle = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DetailTabDescriptionActivity detailTabDescriptionActivity = this.activity;
                boolean loaded = this.success;
                String str = this.handle;
                // The progress view is hidden whatever the result.
                detailTabDescriptionActivity.getProgressView().setVisibility(View.GONE);
                // A failed lookup just returns without telling the user.
                if (loaded) {
                    // The category is read from the local database by handle after loading; the
                    // code assumes the lookup finds it.
                    io.realm.n0_2 realm = io.realm.n0_2.b0();
                    String categoryId = CacheHelper.getCategoryByHandle(realm, str).getCategoryId();
                    realm.close();
                    Intent intent = new Intent(detailTabDescriptionActivity, CommonCategoryActivity.class);
                    intent.putExtra("categoryId", categoryId);
                    detailTabDescriptionActivity.startActivity(intent);
                    return;
                }
                return;
            default:
                DetailTabDescriptionActivity detailTabDescriptionActivity2 = this.activity;
                boolean loaded2 = this.success;
                String str2 = this.handle;
                detailTabDescriptionActivity2.getProgressView().setVisibility(View.GONE);
                if (loaded2) {
                    // Likewise the product is read from the database by handle and passed to
                    // openProduct.
                    io.realm.n0_2 realm2 = io.realm.n0_2.b0();
                    ListItem product = CacheHelper.getProductByHandle(realm2, str2);
                    detailTabDescriptionActivity2.openProduct(product);
                    realm2.close();
                    return;
                }
                return;
        }
    }
}
