package app.checkout;

import android.view.View;

/**
 * A dialog button of {@link AlertDialogHelper}: closes the dialog, then runs the button's action
 * (none when null). kind tells which dialog and button it serves; every kind acts the same.
 */
public final class RunnableClickListener implements View.OnClickListener {
    public final AlertDialogHelper helper;
    public final Runnable action;
    public final int kind;

    public RunnableClickListener(AlertDialogHelper helper, Runnable action, int kind) {
        this.helper = helper;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the action runs, so an action that opens a new dialog through the same
        // helper does not have it closed by this click.
        helper.builder.dialog.dismiss();
        if (action != null) {
            action.run();
        }
    }
}
