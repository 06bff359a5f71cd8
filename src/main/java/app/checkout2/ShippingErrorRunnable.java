/*
 * Runs one error or retry step for the shipping fragment, chosen by kind. Kind 0 shows a
 * no-internet dialog whose action is ShippingUiRunnable kind 3, which saves the shipping address
 * again. Kind 1 shows the same dialog with this class at kind 2 as its action, and kind 2 calls
 * continueCheckout. Kind 3 shows a warning alert with the last-name error message, whose OK action
 * is ShippingUiRunnable kind 6. Kinds 4 to 7 and any other value re-enable the continue button and
 * hide the checkout activity's progress layout.
 */
package app.checkout2;

import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import app.checkout.AlertDialogHelper;
import app.res.DrawableIds;
import app.res.StringIds;

public final class ShippingErrorRunnable implements Runnable {
    public final int kind;
    public final CommonShippingFragment fragment;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CommonShippingFragment shippingFragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                new AlertDialogHelper(shippingFragment.getFragmentContext())
                        .showNoInternetDialog(new ShippingUiRunnable(shippingFragment, 3), true, null);
                break;
            }
            case 1: {
                CommonShippingFragment fragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                new AlertDialogHelper(fragment.getFragmentContext())
                        .showNoInternetDialog(new ShippingErrorRunnable(fragment, 2), true, null);
                break;
            }
            case 2: {
                CommonShippingFragment shippingFragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                // Kind 2 is the retry target of kind 1, so each retry from that dialog runs
                // continueCheckout directly.
                shippingFragment.continueCheckout();
                break;
            }
            case 3: {
                CommonShippingFragment shippingFragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                // Title and button text are upper-cased with the default locale. The action,
                // ShippingUiRunnable kind 6, only re-enables the button and hides the progress
                // layout.
                new AlertDialogHelper(shippingFragment.getFragmentContext())
                        .showAlert(
                                DrawableIds.warning_icon,
                                shippingFragment.getString(StringIds.alert_title_warning).toUpperCase(),
                                shippingFragment.getString(StringIds.checkout_alert_message_adress_last_name_error),
                                shippingFragment.getString(StringIds.button_title_ok).toUpperCase(),
                                new ShippingUiRunnable(shippingFragment, 6), false);
                break;
            }
            case 4: {
                CommonShippingFragment shippingFragment = this.fragment;
                // ShippingRatesHandler posts kind 4 when a checkout update fails; the cast needs
                // an attached CommonCheckoutActivity.
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity)shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
            case 5: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity)shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
            case 6: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity)shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
            case 7: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity)shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
            // ShippingResultHandler posts kind 8, which has no case of its own and so lands here.
            default: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity)shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    public ShippingErrorRunnable(CommonShippingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
