package app.checkout;

import android.view.View;

/** A dialog button of {@link AlertDialogHelper} with no action of its own: it closes the dialog. kind tells which dialog it serves. */
public final class ButtonClickListener implements View.OnClickListener {
    public final AlertDialogHelper helper;
    public final int kind;

    public ButtonClickListener(AlertDialogHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    /**
     * Closes through helper.builder.dialog, so that dialog must exist before any click arrives.
     */
    @Override
    public void onClick(View v) {
        helper.builder.dialog.dismiss();
    }
}
