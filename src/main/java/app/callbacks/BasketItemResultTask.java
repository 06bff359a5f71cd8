package app.callbacks;

import android.view.View;
import app.checkout.AlertDialogHelper;
import com.belrito.base.activity.CommonBasketActivity;
import resources.StringIds;

/**
 * Finishes a basket item change on the UI thread: on success the basket and totals refresh (code
 * 1 after an update, 0 after an add); a failure shows the first error or the generic one.
 */
public final class BasketItemResultTask implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean success;
    public final boolean isUpdate;
    public final Object[] args;
    public final int code;

    public BasketItemResultTask(CommonBasketActivity activity, boolean success, boolean isUpdate, Object[] args, int code) {
        this.activity = activity;
        this.success = success;
        this.isUpdate = isUpdate;
        this.args = args;
        this.code = code;
    }

    @Override
    public void run() {
        // Progress is hidden first, on both paths, so the screen is never left loading.
        activity.progressLayout.setVisibility(View.GONE);
        if (success) {
            activity.refreshBasket();
            activity.updateTotals();
            return;
        }
        // Falls back to the generic message when args is null, empty or starts with null; any
        // other first value shows through toString.
        String message = args != null && args.length > 0 && args[0] != null ? args[0].toString() : activity.getString(StringIds.ann_error_has_occured);
        new AlertDialogHelper(activity).showWarningDialog(message, activity.getString(StringIds.button_title_ok), null, false);
    }
}
