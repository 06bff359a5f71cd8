/*
 * Click listener that closes the dialog held by helper.builder, as ButtonClickListener does, but
 * without a kind.
 */
package app.checkout;

import android.view.View;

/** Closes the dialog of {@link AlertDialogHelper}. */
public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialogHelper helper;

    public DismissClickListener(AlertDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.builder.dialog.dismiss();
    }
}
