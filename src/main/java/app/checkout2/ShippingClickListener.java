/*
 * Handles clicks on the shipping screen. Kind 0 is the submit action: it ignores clicks while the
 * host's progress bar is visible and posts ShippingUiTask kind 0. It then routes to one fragment
 * save or update method based on checkoutActivity.mode, on whether the host came from checkout,
 * and on the app-wide addressMode, loggedIn and shippingAddress values. Any other kind clears the
 * address selection by passing null to addressSelector.onSelect.
 */
package app.checkout2;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import java.util.Objects;

public final class ShippingClickListener implements View.OnClickListener {
    // Selects which click handling onClick performs
    public final int kind;
    public final CommonShippingFragment fragment;

    public ShippingClickListener(CommonShippingFragment commonShippingFragment, int kind) {
        this.kind = kind;
        this.fragment = commonShippingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CommonShippingFragment commonShippingFragment = this.fragment;
                // The busy check and the ShippingUiTask post apply only while an activity is
                // attached.
                if (commonShippingFragment.getActivity() != null) {
                    // Ignore clicks while the progress indicator is visible
                    if (((CommonCheckoutActivity) commonShippingFragment.getActivity()).progressBar.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (commonShippingFragment.getActivity() != null) {
                        commonShippingFragment.getActivity().runOnUiThread(new ShippingUiTask(commonShippingFragment, 0));
                    }
                }
                String mode = commonShippingFragment.checkoutActivity.mode;
                // A null mode throws NullPointerException here, before any routing.
                Objects.requireNonNull(mode);
                // In "addressEdit" mode, the click goes to updateAddress("addressEdit") outside
                // checkout and to updateCheckoutAddress inside it. In "addressCreate" mode inside
                // checkout it goes to createCheckoutAddress, and any other mode does nothing
                // inside checkout.
                if (!mode.equals("addressEdit")) {
                    if (!mode.equals("addressCreate")) {
                        if (!((CommonCheckoutActivity) commonShippingFragment.getActivity()).fromCheckout) {
                            // addressMode 1 takes precedence over login state, so a logged-in user
                            // with addressMode 1 still submits as a guest.
                            if (BelritoApplication.instance.addressMode == 1) {
                                commonShippingFragment.submitGuestAddress();
                            } else if (commonShippingFragment.addressFormEnabled && !BelritoApplication.instance.loggedIn) {
                                commonShippingFragment.createAddress("addressCreate");
                            } else if (BelritoApplication.instance.loggedIn && BelritoApplication.instance.shippingAddress == null) {
                                commonShippingFragment.saveNewAddress();
                            } else {
                                commonShippingFragment.updateAddress(commonShippingFragment.checkoutActivity.mode);
                            }
                        }
                    } else if (!((CommonCheckoutActivity) commonShippingFragment.getActivity()).fromCheckout) {
                        if (BelritoApplication.instance.addressMode == 1) {
                            commonShippingFragment.submitGuestAddress();
                        } else if (commonShippingFragment.addressFormEnabled && !BelritoApplication.instance.loggedIn) {
                            commonShippingFragment.createAddress("addressCreate");
                        } else {
                            // In create mode outside checkout, the remaining cases all save a new
                            // address, whatever shippingAddress holds.
                            commonShippingFragment.saveNewAddress();
                        }
                    } else {
                        commonShippingFragment.createCheckoutAddress();
                    }
                } else if (!((CommonCheckoutActivity) commonShippingFragment.getActivity()).fromCheckout) {
                    commonShippingFragment.updateAddress("addressEdit");
                } else {
                    commonShippingFragment.updateCheckoutAddress();
                }
                return;
            default:
                this.fragment.addressSelector.onSelect(null);
                return;
        }
    }
}
