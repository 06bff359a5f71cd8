package app.callbacks;

import android.app.AlertDialog;
import app.checkout.AlertDialogHelper;
import resources.StringIds;
import com.belrito.base.activity.ThemeBaseActivity;

/**
 * Closes the waiting dialog once a lookup returns; a failure shows the first error, or the
 * generic one. kind tells which lookup it was (both are shown alike).
 */
public final class DialogResultTask implements Runnable {
    public final ThemeBaseActivity activity;
    public final AlertDialog dialog;
    public final boolean success;
    public final Object[] results;
    public final int kind;

    public DialogResultTask(ThemeBaseActivity activity, AlertDialog dialog, boolean success, Object[] results, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.success = success;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (!success) {
            String message = results != null && results.length > 0 && results[0] != null ? results[0].toString() : activity.getString(StringIds.ann_error_has_occured);
            new AlertDialogHelper(activity).showWarningDialog(message, activity.getString(StringIds.button_title_ok), null, false);
        }
    }
}
