/*
 * Holds one add-to-basket retry's state (dialog, variant and product ids, try count) until the
 * product reload finishes, then hands all of it with the success flag to a new
 * ProductVariantDialogTask.
 */
package retry;

import android.app.Activity;
import android.app.AlertDialog;

import app.callbacks.ProductVariantDialogTask;
import app.checkout.DialogResultListener;

/** The product was loaded again for another add-to-basket try: the outcome goes to ProductVariantDialogTask (mode 2) on the UI thread. */
public class AddToBasketRetryCallback implements DialogResultListener {
    public final Activity activity;
    public final AlertDialog loadingDialog;
    public final String variantId;
    public final String productId;
    /**
     * Passed on unchanged; this class never counts tries itself.
     */
    public final int retryCount;

    public AddToBasketRetryCallback(Activity activity, AlertDialog loadingDialog, String variantId, String productId, int retryCount) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
        this.variantId = variantId;
        this.productId = productId;
        this.retryCount = retryCount;
    }

    @Override
    public void onComplete(boolean success) {
        // runOnUiThread runs the task at once when already on the UI thread, otherwise queues it
        // there.
        activity.runOnUiThread(new ProductVariantDialogTask(loadingDialog, success, variantId, activity, productId, retryCount));
    }
}
