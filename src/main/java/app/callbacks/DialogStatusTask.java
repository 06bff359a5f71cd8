package app.callbacks;

import android.app.AlertDialog;
import app.checkout.AlertDialogHelper;
import resources.StringIds;
import com.belrito.base.activity.ThemeBaseActivity;

/** Closes the waiting dialog once a confirmation (kind 0) or cancellation (kind 1) is reported; a failure shows the generic error. */
public final class DialogStatusTask implements Runnable {
    public final ThemeBaseActivity activity;
    public final AlertDialog dialog;
    public final boolean success;
    public final int kind;

    public DialogStatusTask(ThemeBaseActivity activity, AlertDialog dialog, boolean success, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.success = success;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (!success) {
            new AlertDialogHelper(activity).showWarningDialog(activity.getString(StringIds.ann_error_has_occured), activity.getString(StringIds.button_title_ok), null, false);
        }
    }
}
