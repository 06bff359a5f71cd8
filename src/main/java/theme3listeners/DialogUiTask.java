package theme3listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;

import com.belrito.base.util.BelritoUtils;

/**
 * Runs on the UI thread when a lookup behind a loading dialog returns. Kind 0 (the currency rate
 * lookup): the dialog is closed and the app restarts so prices show in the new currency.
 */
public class DialogUiTask implements Runnable {
    public final Object owner;
    public final AlertDialog dialog;
    public final int kind;

    public DialogUiTask(Object owner, AlertDialog dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Dismissed before the restart so the dialog does not outlive its activity.
        dialog.dismiss();
        // The dialog's context wraps the activity that built it.
        Activity activity = (Activity) ((ContextWrapper) dialog.getContext()).getBaseContext();
        BelritoUtils.restartApp(activity);
    }
}
