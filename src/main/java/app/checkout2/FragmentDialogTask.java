package app.checkout2;

import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;
import app.checkout.AlertDialogHelper;

import res.Drawables;
import res.Strings;

/**
 * Shows one of several error dialogs for a shipping fragment; kind picks the dialog style and the
 * action run on OK.
 */
public final class FragmentDialogTask implements Runnable {
    public final Object[] args;
    // Selects which dialog run() shows
    public final int kind;
    public final CommonShippingFragment fragment;

    public FragmentDialogTask(CommonShippingFragment commonShippingFragment, Object[] objArr, int i) {
        this.kind = i;
        this.fragment = commonShippingFragment;
        this.args = objArr;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CommonShippingFragment commonShippingFragment = this.fragment;
                Object[] args = this.args;
                int i = CommonShippingFragment.DEFAULT_MODE;
                // Every dialog uses args[0] as its message when args is non-empty, else a generic
                // error string; args[0] must then be a String.
                new AlertDialogHelper(commonShippingFragment.getSafeContext()).showMessage((args == null || args.length <= 0) ? commonShippingFragment.getString(Strings.ann_error_has_occured) : (String) args[0], commonShippingFragment.getString(Strings.button_title_ok).toUpperCase(), new ShippingDialogAction(commonShippingFragment, 2), false);
                return;
            case 1:
                CommonShippingFragment commonShippingFragment2 = this.fragment;
                Object[] args2 = this.args;
                int i2 = CommonShippingFragment.DEFAULT_MODE;
                new AlertDialogHelper(commonShippingFragment2.getSafeContext()).showWarning(Drawables.warning_icon, commonShippingFragment2.getString(Strings.alert_title_warning).toUpperCase(), (args2 == null || args2.length <= 0) ? commonShippingFragment2.getString(Strings.ann_error_has_occured) : (String) args2[0], commonShippingFragment2.getString(Strings.button_title_ok).toUpperCase(), new ShippingAlertAction(commonShippingFragment2, 5), false);
                return;
            case 2:
                CommonShippingFragment commonShippingFragment3 = this.fragment;
                Object[] args3 = this.args;
                int i3 = CommonShippingFragment.DEFAULT_MODE;
                new AlertDialogHelper(commonShippingFragment3.getSafeContext()).showWarning(Drawables.warning_icon, commonShippingFragment3.getString(Strings.alert_title_warning).toUpperCase(), (args3 == null || args3.length <= 0) ? commonShippingFragment3.getString(Strings.ann_error_has_occured) : (String) args3[0], commonShippingFragment3.getString(Strings.button_title_ok).toUpperCase(), new ShippingUiTask(commonShippingFragment3, 5), false);
                return;
            case 3:
                CommonShippingFragment commonShippingFragment4 = this.fragment;
                Object[] args4 = this.args;
                int i4 = CommonShippingFragment.DEFAULT_MODE;
                new AlertDialogHelper(commonShippingFragment4.getSafeContext()).showWarning(Drawables.warning_icon, commonShippingFragment4.getString(Strings.alert_title_warning).toUpperCase(), (args4 == null || args4.length <= 0) ? commonShippingFragment4.getString(Strings.ann_error_has_occured) : (String) args4[0], commonShippingFragment4.getString(Strings.button_title_ok).toUpperCase(), new ShippingAlertAction(commonShippingFragment4, 7), false);
                return;
            case 4:
                CommonShippingFragment commonShippingFragment5 = this.fragment;
                Object[] args5 = this.args;
                int i5 = CommonShippingFragment.DEFAULT_MODE;
                // Kinds 4, 6 and 8 use getContext() rather than getSafeContext(), which may be
                // null on a detached fragment.
                new AlertDialogHelper(commonShippingFragment5.getContext()).showMessage((args5 == null || args5.length <= 0) ? commonShippingFragment5.getString(Strings.ann_error_has_occured) : (String) args5[0], commonShippingFragment5.getString(Strings.button_title_ok).toUpperCase(), new ShippingAlertAction(commonShippingFragment5, 6), false);
                return;
            case 5:
                CommonShippingFragment commonShippingFragment6 = this.fragment;
                Object[] args6 = this.args;
                int i6 = CommonShippingFragment.DEFAULT_MODE;
                new AlertDialogHelper(commonShippingFragment6.getSafeContext()).showWarning(Drawables.warning_icon, commonShippingFragment6.getString(Strings.alert_title_warning).toUpperCase(), (args6 == null || args6.length <= 0) ? commonShippingFragment6.getString(Strings.ann_error_has_occured) : (String) args6[0], commonShippingFragment6.getString(Strings.button_title_ok).toUpperCase(), new ShippingUiTask(commonShippingFragment6, 7), false);
                return;
            case 6:
                CommonShippingFragment commonShippingFragment7 = this.fragment;
                Object[] args7 = this.args;
                int i7 = CommonShippingFragment.DEFAULT_MODE;
                new AlertDialogHelper(commonShippingFragment7.getContext()).showWarning(Drawables.warning_icon, commonShippingFragment7.getString(Strings.alert_title_warning).toUpperCase(), (args7 == null || args7.length <= 0) ? commonShippingFragment7.getString(Strings.ann_error_has_occured) : (String) args7[0], commonShippingFragment7.getString(Strings.button_title_ok).toUpperCase(), new ShippingDialogAction(commonShippingFragment7, 6), false);
                return;
            case 7:
                CommonShippingFragment commonShippingFragment8 = this.fragment;
                Object[] args8 = this.args;
                // Kinds 7 and 10 re-enable saving and hide the progress bar
                // before showing the message; the host must be a CommonCheckoutActivity.
                commonShippingFragment8.saveButton.setEnabled(true);
                ((CommonCheckoutActivity) commonShippingFragment8.getActivity()).progressBar.setVisibility(View.GONE);
                // A null action means dismissing the dialog does nothing further.
                new AlertDialogHelper(commonShippingFragment8.getSafeContext()).showMessage((args8 == null || args8.length <= 0) ? commonShippingFragment8.getString(Strings.ann_error_has_occured) : (String) args8[0], commonShippingFragment8.getString(Strings.button_title_ok).toUpperCase(), null, false);
                return;
            case 8:
                CommonShippingFragment commonShippingFragment9 = this.fragment;
                Object[] args9 = this.args;
                int i8 = CommonShippingFragment.DEFAULT_MODE;
                new AlertDialogHelper(commonShippingFragment9.getContext()).showMessage((args9 == null || args9.length <= 0) ? commonShippingFragment9.getString(Strings.ann_error_has_occured) : (String) args9[0], commonShippingFragment9.getString(Strings.button_title_ok).toUpperCase(), new ShippingDialogAction(commonShippingFragment9, 7), false);
                return;
            case 9:
                CommonShippingFragment commonShippingFragment10 = this.fragment;
                Object[] args10 = this.args;
                int i9 = CommonShippingFragment.DEFAULT_MODE;
                new AlertDialogHelper(commonShippingFragment10.getSafeContext()).showWarning(Drawables.warning_icon, commonShippingFragment10.getString(Strings.alert_title_warning).toUpperCase(), (args10 == null || args10.length <= 0) ? commonShippingFragment10.getString(Strings.ann_error_has_occured) : (String) args10[0], commonShippingFragment10.getString(Strings.button_title_ok).toUpperCase(), new ShippingUiTask(commonShippingFragment10, 8), false);
                return;
            case 10:
                CommonShippingFragment commonShippingFragment11 = this.fragment;
                Object[] args11 = this.args;
                commonShippingFragment11.saveButton.setEnabled(true);
                ((CommonCheckoutActivity) commonShippingFragment11.getActivity()).progressBar.setVisibility(View.GONE);
                new AlertDialogHelper(commonShippingFragment11.getSafeContext()).showMessage((args11 == null || args11.length <= 0) ? commonShippingFragment11.getString(Strings.ann_error_has_occured) : (String) args11[0], commonShippingFragment11.getString(Strings.button_title_ok).toUpperCase(), null, false);
                return;
            // Kind 11 and any value not listed above show a warning that runs action 8 on OK.
            default:
                CommonShippingFragment commonShippingFragment12 = this.fragment;
                Object[] args12 = this.args;
                int i10 = CommonShippingFragment.DEFAULT_MODE;
                new AlertDialogHelper(commonShippingFragment12.getSafeContext()).showWarning(Drawables.warning_icon, commonShippingFragment12.getString(Strings.alert_title_warning).toUpperCase(), (args12 == null || args12.length <= 0) ? commonShippingFragment12.getString(Strings.ann_error_has_occured) : (String) args12[0], commonShippingFragment12.getString(Strings.button_title_ok).toUpperCase(), new ShippingDialogAction(commonShippingFragment12, 8), false);
                return;
        }
    }
}
