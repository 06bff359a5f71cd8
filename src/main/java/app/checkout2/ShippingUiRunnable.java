/*
 * Runs one UI step for the shipping fragment, chosen by kind. Kind 0 disables the continue button
 * and shows the checkout activity's progress layout; kinds 4 to 7 and any other value undo both.
 * Kind 1 hides only the progress layout and leaves the button as it is, as ShippingRatesHandler
 * does when the ships-to countries arrive. Kinds 2 and 3 rerun loadShippingData and
 * saveShippingAddress. They serve as retry actions for the no-internet dialogs in
 * ShippingAlertRunnable and ShippingErrorRunnable.
 */
package app.checkout2;

import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

public final class ShippingUiRunnable implements Runnable {
    public final int kind;
    public final CommonShippingFragment fragment;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(false);
                ((CommonCheckoutActivity)shippingFragment.getActivity()).progressLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                // Kind 1 casts the activity without a null test, so it needs the fragment attached
                // to a CommonCheckoutActivity.
                CommonCheckoutActivity activity = (CommonCheckoutActivity)this.fragment.getActivity();
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                activity.progressLayout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                CommonShippingFragment shippingFragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                // These two run on whatever thread invokes the runnable; nothing here posts them
                // to the UI thread.
                shippingFragment.loadShippingData();
                break;
            }
            case 3: {
                CommonShippingFragment shippingFragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                shippingFragment.saveShippingAddress();
                break;
            }
            // ShippingResultHandler posts kind 4, and ShippingErrorRunnable kind 3 uses kind 6 as
            // its alert action; both end up restoring the button.
            case 4: {
                CommonShippingFragment shippingFragment = this.fragment;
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
            default: {
                CommonShippingFragment shippingFragment = this.fragment;
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity)shippingFragment.getActivity()).progressLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    public ShippingUiRunnable(CommonShippingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
