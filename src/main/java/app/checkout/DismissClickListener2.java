/*
 * Click listener that closes the dialog held by the given `AlertDialogHelper` and then runs the
 * confirm action.
 */
package app.checkout;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {
    public final AlertDialogHelper dialogHolder;
    public final Runnable onConfirm;

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so `onConfirm` runs after it has closed.
        this.dialogHolder.builder.dialog.dismiss();
        this.onConfirm.run();
    }

    public DismissClickListener2(AlertDialogHelper alertDialogHelper, Runnable runnable) {
        this.dialogHolder = alertDialogHelper;
        this.onConfirm = runnable;
    }
}
