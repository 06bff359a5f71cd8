/*
 * Runnable for the address chooser, chosen by mode: it either shows a warning about required
 * address fields with a single OK button, or reloads the address list.
 */
package app.callbacks;

import com.belrito.base.activity.CommonChooseAdressActivity;

import app.checkout.AlertDialogHelper;
import app.res.StringIds;

public final class AddressErrorRunnable implements Runnable {
    public final CommonChooseAdressActivity activity;
    // 0: warn about missing required fields, otherwise: reload the addresses
    public final int mode;

    public AddressErrorRunnable(CommonChooseAdressActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The OK title is upper-cased before it is shown; no action is passed for the
                // button.
                new AlertDialogHelper(activity).showWarningDialog(activity.getString(StringIds.address_required_fields_text),
                        activity.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                return;
            default:
                activity.reloadAddresses();
                return;
        }
    }
}
