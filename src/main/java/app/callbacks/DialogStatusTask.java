/*
 * Runs after a deep-link lookup dialog and reads handles from the activity's linkParams. Kind 0
 * handles a collection: when confirmed it resolves collectionHandle to a cached category id and
 * opens the category screen. When not confirmed, the handle "all" still opens that screen. Any
 * other kind handles a product: when confirmed it resolves productHandle to a product id and opens
 * the product detail screen.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.activity.ThemeBaseActivity;

import java.util.Objects;

import app.checkout.CacheHelper;
import com.belrito.base.util.BelritoUtils;

/**
 * Runnable for collection and product navigation after a lookup dialog.
 */
public final class DialogStatusTask implements Runnable {

    public final int kind;
    public final ThemeBaseActivity activity;
    public final AlertDialog dialog;
    public final boolean confirmed;

    public DialogStatusTask(ThemeBaseActivity activity, AlertDialog dialog, boolean confirmed, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.confirmed = confirmed;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                dialog.dismiss();
                if (confirmed) {
                    // Precondition: a category with this handle must be cached, because
                    // getCategoryId is called directly on the lookup result.
                    String categoryId = CacheHelper.getCategoryByHandle(
                                    io.realm.n0_2.b0(),
                                    activity.linkParams.getString("collectionHandle")).getCategoryId();
                    Intent intent = new Intent(activity, CommonCategoryActivity.class);
                    intent.putExtra("categoryId", categoryId);
                    activity.startActivity(intent);
                } else if ("all".equalsIgnoreCase(
                        activity.linkParams.getString("collectionHandle"))) {
                    // Reached only when not confirmed and the handle equals "all" ignoring case,
                    // e.g. "All". The literal id "all" is passed without a cache lookup.
                    Intent intent = new Intent(activity, CommonCategoryActivity.class);
                    intent.putExtra("categoryId", "all");
                    activity.startActivity(intent);
                }
                break;
            default:
                dialog.dismiss();
                if (confirmed) {
                    String productId = CacheHelper.getProductByHandle(
                            io.realm.n0_2.b0(), activity.linkParams.getString("productHandle")).getProductId();
                    // Product detail gets the id both alone and as a one-entry list, e.g. "p1" and
                    // ["p1"].
                    String[] productIds = new String[]{productId};
                    // Throws NullPointerException if the activity context is null, before any
                    // intent is built.
                    Objects.requireNonNull((ThemeBaseActivity) activity.getActivityContext());
                    // The detail screen class is looked up at runtime by the "productDetail" key.
                    Class<?> cls = BelritoUtils.getActivityClass("productDetail", true);
                    Intent navIntent = new Intent(activity.getActivityContext(), cls);
                    navIntent.putExtra("productId", productId);
                    navIntent.putExtra("productIdList", productIds);
                    activity.getActivityContext().startActivity(navIntent);
                }
                break;
        }
    }
}
