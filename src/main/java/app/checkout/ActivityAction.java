/*
 * Runs one of two UI actions on the held activity, picked by mode when the runnable executes: mode
 * 0 shows an error alert, and any other mode acts as a back press.
 */
package app.checkout;

import android.app.Activity;

import app.resources.StringIds;

import com.belrito.BelritoApplication;

public final class ActivityAction implements Runnable {
    public final int mode;
    public final Activity activity;

    public ActivityAction(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Activity activity = this.activity;
                AlertDialogHelper dialogHelper = new AlertDialogHelper(activity);
                // Title and button label are upper-cased after the resource lookup, while the
                // message keeps its resource casing.
                dialogHelper.show(BelritoApplication.instance.getResources().getString(StringIds.application_alert_title_an_error_occurred)
                        .toUpperCase(), BelritoApplication.instance.getResources().getString(StringIds.ann_error_has_occured), BelritoApplication.instance.getResources().getString(StringIds.button_title_ok)
                        .toUpperCase(), null, false);
                return;
            default:
                Activity value = this.activity;
                // Any mode other than 0 lands here, including negative values.
                value.onBackPressed();
                return;
        }
    }
}
