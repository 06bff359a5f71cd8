/*
 * Shows one error or warning dialog for a shipping fragment, chosen by kind, and is meant to run
 * on the UI thread. Every kind takes its message from args[0] when args is non-null and non-empty,
 * and otherwise uses the generic ann_error_has_occured string, so null args and an empty array
 * both show the generic text. The OK button text is upper-cased. Every kind except 7 and 10 gives
 * the dialog a follow-up object built from the same fragment and a numeric code. Kinds 4, 6 and 8
 * build the helper from getContext() rather than getSafeContext().
 */
package app.checkout2;

import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;
import app.checkout.AlertDialogHelper;

import res.Drawables;
import res.Strings;

public final class FragmentDialogTask implements Runnable {
    /**
     * Only element 0 is read, and it is cast to String, so a first element of any other type
     * throws ClassCastException when run() builds the message; further elements are ignored.
     */
    public final Object[] args;
    // Selects which dialog run() shows
    public final int kind;
    /**
     * Supplies the context, the strings and the target of each follow-up object;
     * Fragment.getString throws IllegalStateException when the fragment is not attached, so run()
     * needs it attached.
     */
    public final CommonShippingFragment fragment;

    public FragmentDialogTask(CommonShippingFragment fragment, Object[] args, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 10, negatives included, falls to the default branch.
        switch (this.kind) {
            case 0:
                // For example, kind 0 with args {"Card declined"} shows that text and passes
                // ShippingDialogAction with code 2 as the follow-up.
                new AlertDialogHelper(fragment.getSafeContext()).showMessage((args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingDialogAction(fragment, 2), false);
                return;
            case 1:
                // Kinds 1, 2, 3, 5, 9 and the default share this warning layout, an icon plus an
                // upper-cased warning title. They differ only in the follow-up, which is
                // ShippingAlertAction, ShippingUiTask or ShippingDialogAction with its own code.
                new AlertDialogHelper(fragment.getSafeContext()).showWarning(Drawables.warning_icon, fragment.getString(Strings.alert_title_warning).toUpperCase(), (args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingAlertAction(fragment, 5), false);
                return;
            case 2:
                new AlertDialogHelper(fragment.getSafeContext()).showWarning(Drawables.warning_icon, fragment.getString(Strings.alert_title_warning).toUpperCase(), (args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingUiTask(fragment, 5), false);
                return;
            case 3:
                new AlertDialogHelper(fragment.getSafeContext()).showWarning(Drawables.warning_icon, fragment.getString(Strings.alert_title_warning).toUpperCase(), (args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingAlertAction(fragment, 7), false);
                return;
            case 4:
                new AlertDialogHelper(fragment.getContext()).showMessage((args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingAlertAction(fragment, 6), false);
                return;
            case 5:
                new AlertDialogHelper(fragment.getSafeContext()).showWarning(Drawables.warning_icon, fragment.getString(Strings.alert_title_warning).toUpperCase(), (args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingUiTask(fragment, 7), false);
                return;
            case 6:
                new AlertDialogHelper(fragment.getContext()).showWarning(Drawables.warning_icon, fragment.getString(Strings.alert_title_warning).toUpperCase(), (args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingDialogAction(fragment, 6), false);
                return;
            case 7:
                // Kinds 7 and 10 re-enable saving and hide the progress bar
                // before showing the message; the host must be a CommonCheckoutActivity.
                fragment.saveButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
                // A null follow-up means this class queues nothing further after the message.
                new AlertDialogHelper(fragment.getSafeContext()).showMessage((args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), null, false);
                return;
            case 8:
                new AlertDialogHelper(fragment.getContext()).showMessage((args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingDialogAction(fragment, 7), false);
                return;
            case 9:
                new AlertDialogHelper(fragment.getSafeContext()).showWarning(Drawables.warning_icon, fragment.getString(Strings.alert_title_warning).toUpperCase(), (args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingUiTask(fragment, 8), false);
                return;
            case 10:
                fragment.saveButton.setEnabled(true);
                ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
                new AlertDialogHelper(fragment.getSafeContext()).showMessage((args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), null, false);
                return;
            default:
                // The default uses ShippingDialogAction code 8, so an unexpected kind still shows
                // a warning instead of showing nothing.
                new AlertDialogHelper(fragment.getSafeContext()).showWarning(Drawables.warning_icon, fragment.getString(Strings.alert_title_warning).toUpperCase(), (args == null || args.length <= 0) ? fragment.getString(Strings.ann_error_has_occured) : (String) args[0], fragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingDialogAction(fragment, 8), false);
                return;
        }
    }
}
