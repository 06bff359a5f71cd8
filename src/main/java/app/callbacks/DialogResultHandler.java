/*
 * Adapts three callback interfaces onto one object tied to a themed activity and an alert dialog,
 * turning each callback into a task posted to a looper. Result callbacks wrap the success flag and
 * results in a DialogResultTask, and confirm and cancel callbacks wrap the flag in a
 * DialogStatusTask. The trailing integer given to each task selects its variant.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import app.checkout.CategoryLookupCallback;
import app.checkout.DialogResultListener;
import app.shopify.api.LegacyResultCallback;

import com.belrito.base.activity.ThemeBaseActivity;

public final class DialogResultHandler implements DialogResultListener, CategoryLookupCallback, LegacyResultCallback {
    /**
     * Mode 2 gives result tasks variant 0; every other value gives variant 1.
     */
    public final int mode;
    public final ThemeBaseActivity activity;
    public final AlertDialog dialog;

    @Override
    public void onResult(boolean success, Object[] results) {
        switch (this.mode) {
            case 2:
                new Handler(Looper.getMainLooper()).post(new DialogResultTask(this.activity, this.dialog, success, results, 0));
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new DialogResultTask(this.activity, this.dialog, success, results, 1));
                return;
        }
    }

    @Override
    public void onConfirmed(boolean success) {
        new Handler(Looper.getMainLooper()).post(new DialogStatusTask(this.activity, this.dialog, success, 0));
    }

    @Override
    public void onCancelled(boolean success) {
        // Unlike the other callbacks, this posts to the calling thread's looper, so it must be
        // called on a thread that has one; on the main thread it behaves like onConfirmed apart
        // from the variant.
        new Handler(Looper.myLooper()).post(new DialogStatusTask(this.activity, this.dialog, success, 1));
    }

    public DialogResultHandler(ThemeBaseActivity themeBaseActivity, AlertDialog alertDialog, int mode) {
        this.mode = mode;
        this.activity = themeBaseActivity;
        this.dialog = alertDialog;
    }
}
