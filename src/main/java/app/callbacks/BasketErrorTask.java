/*
 * Runnable that ends a basket operation on the UI thread. It hides the progress view, then either
 * refreshes the basket and recalculates its totals or shows a warning dialog with an OK button.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;

import app.checkout.AlertDialogHelper;
import resources.StringIds;

public class BasketErrorTask implements Runnable {
    public final boolean success;
    public final Object[] errors;
    public final CommonBasketActivity activity;

    public BasketErrorTask(CommonBasketActivity activity, boolean success, Object[] errors) {
        this.activity = activity;
        this.success = success;
        this.errors = errors;
    }

    @Override
    public void run() {
        this.activity.progressLayout.setVisibility(View.GONE);
        if (this.success) {
            this.activity.refreshBasket();
            this.activity.updateTotals();
        } else {
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this.activity);
            String message;
            // The first element's toString is shown. Null errors, an empty array or a null first
            // element fall back to the generic error string.
            if (this.errors != null && this.errors.length > 0 && this.errors[0] != null) {
                message = this.errors[0].toString();
            } else {
                message = this.activity.getString(StringIds.ann_error_has_occured);
            }
            alertDialogHelper.showWarningDialog(message, this.activity.getString(StringIds.button_title_ok), null, false);
        }
    }
}
