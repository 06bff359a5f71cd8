package app.callbacks;

import android.view.View;
import android.widget.Toast;
import app.checkout.AlertDialogHelper;
import com.belrito.base.activity.CommonBasketActivity;
import resources.StringIds;

/**
 * Reports a saved request (review or back-in-stock notice) on the basket screen: success shows
 * the success message as a toast, failure the generic error.
 */
public final class ReviewSaveTask implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean success;
    public final String successMessage;
    public final boolean notifyBackInStock;

    public ReviewSaveTask(CommonBasketActivity activity, boolean success, String successMessage, boolean notifyBackInStock) {
        this.activity = activity;
        this.success = success;
        this.successMessage = successMessage;
        this.notifyBackInStock = notifyBackInStock;
    }

    @Override
    public void run() {
        // Hidden on both paths before any message shows.
        activity.progressLayout.setVisibility(View.GONE);
        if (success) {
            // successMessage is shown as given; notifyBackInStock does not change what is shown.
            Toast.makeText(activity, successMessage, Toast.LENGTH_SHORT).show();
        } else {
            // Failures show the generic error, never a message from the request.
            new AlertDialogHelper(activity).showWarningDialog(activity.getString(StringIds.ann_error_has_occured), activity.getString(StringIds.button_title_ok), null, false);
        }
    }
}
