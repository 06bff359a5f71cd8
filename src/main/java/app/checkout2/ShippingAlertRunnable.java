/*
 * Runs one UI step for the shipping fragment, chosen by kind. Kinds 0, 2 and 4 to 7, and any other
 * value, all re-enable the continue button and hide the checkout activity's progress layout. Kind
 * 1 shows a no-internet dialog whose action is ShippingUiRunnable kind 2, which reloads shipping
 * data. Kind 3 shows a please-fill warning whose OK action is this class with kind 5, restoring
 * the button. ShippingRatesHandler posts kind 4 after it stores an updated checkout.
 */
package app.checkout2;

import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import app.checkout.AlertDialogHelper;
import app.res.StringIds;

public final class ShippingAlertRunnable implements Runnable {
    public final int kind;
    public final CommonShippingFragment fragment;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The cast needs the fragment attached to a CommonCheckoutActivity; with a null
                // activity the next line throws after the button is already enabled.
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
            case 1: {
                CommonShippingFragment shippingFragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                new AlertDialogHelper(shippingFragment.getFragmentContext())
                        .showNoInternetDialog(new ShippingUiRunnable(shippingFragment, 2), true, null);
                break;
            }
            case 2: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
            case 3: {
                CommonShippingFragment shippingFragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                // The message comes from getResources().getString, and the button title is
                // upper-cased with the default locale.
                new AlertDialogHelper(shippingFragment.getFragmentContext())
                        .showWarningDialog(
                                shippingFragment.getResources().getString(StringIds.application_alert_message_please_fill),
                                shippingFragment.getString(StringIds.button_title_ok).toUpperCase(),
                                new ShippingAlertRunnable(shippingFragment, 5), false);
                break;
            }
            case 4: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
            case 5: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
            case 6: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
            case 7: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
            default: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Values outside 0 to 7 reach the default branch and behave like the restore kinds.
     */
    public ShippingAlertRunnable(CommonShippingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
