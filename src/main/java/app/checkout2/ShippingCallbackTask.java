package app.checkout2;

import android.text.TextUtils;

import app.bus.EventDispatcher;

import callbacks.AddressSaveCallback;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.CacheManager;
import com.belrito.base.util.BelritoUtils;

import java.util.Objects;

import app.model.ShippingRequest;
import graphsupport.AddressInput;
import app.events.ReviewEvent;
import app.shopify.api.ShopifyRequests;

/**
 * Handles the result of an address request; on failure it schedules an error dialog, on success it
 * updates the stored shipping address.
 */
public final class ShippingCallbackTask implements Runnable {
    public final Object[] args;
    // Selects which result handling run() performs
    public final int kind;
    public final CommonShippingFragment fragment;
    public final boolean success;
    public final ShippingRequest response;

    /**
     * args[0] must hold the address object on success; every success branch casts it unchecked.
     */
    public ShippingCallbackTask(CommonShippingFragment fragment, boolean success, ShippingRequest response, Object[] args, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.success = success;
        this.response = response;
        this.args = args;
    }

    @Override
    public final void run() {
        // Analytics receives an empty string when the response carries no address data.
        String str = "";
        switch (this.kind) {
            case 0:
                CommonShippingFragment commonShippingFragment = this.fragment;
                boolean success = this.success;
                ShippingRequest response = this.response;
                Object[] args = this.args;
                int i = CommonShippingFragment.DEFAULT_MODE;
                Objects.requireNonNull(commonShippingFragment);
                // On success, response must be non-null; it is dereferenced without a check.
                if (success) {
                    if (!TextUtils.isEmpty(response.getAddressData())) {
                        str = String.valueOf(BelritoUtils.formatAddress(new AddressInput(response.getAddressData())));
                    }
                    AnalyticsManager.getInstance().trackAddressAdded(str);
                    CacheManager.getInstance().addAddress((com.shopify.buy3.b_2.g5_2) args[0]);
                    commonShippingFragment.checkoutActivity.mode = "MY_ACCOUNT";
                    // The first address saved becomes the shipping address; coming from checkout
                    // returns to it, otherwise a review event continues the flow.
                    if (BelritoApplication.instance.shippingAddress == null) {
                        if (((CommonCheckoutActivity) commonShippingFragment.getActivity()).fromCheckout) {
                            BelritoApplication.instance.shippingAddress = (com.shopify.buy3.b_2.g5_2) args[0];
                            commonShippingFragment.checkoutActivity.onBackPressed();
                            return;
                        } else {
                            BelritoApplication.instance.shippingAddress = (com.shopify.buy3.b_2.g5_2) args[0];
                            EventDispatcher.getDefault().post(new ReviewEvent("shipping"));
                            return;
                        }
                    } else {
                        BelritoApplication.instance.shippingAddress = (com.shopify.buy3.b_2.g5_2) args[0];
                        commonShippingFragment.checkoutActivity.onBackPressed();
                        return;
                    }
                } else if (commonShippingFragment.getActivity() != null) {
                    commonShippingFragment.getActivity().runOnUiThread(new FragmentDialogTask(commonShippingFragment, args, 3));
                    return;
                } else {
                    return;
                }
            case 1:
                CommonShippingFragment commonShippingFragment2 = this.fragment;
                boolean success2 = this.success;
                ShippingRequest response2 = this.response;
                Object[] args2 = this.args;
                int i2 = CommonShippingFragment.DEFAULT_MODE;
                Objects.requireNonNull(commonShippingFragment2);
                if (success2) {
                    if (!TextUtils.isEmpty(response2.getAddressData())) {
                        str = String.valueOf(BelritoUtils.formatAddress(new AddressInput(response2.getAddressData())));
                    }
                    AnalyticsManager.getInstance().trackAddressUpdated(str);
                    // Editing from the account screen keeps the "MY_ACCOUNT" mode; kind 2 below
                    // clears it instead.
                    commonShippingFragment2.checkoutActivity.mode = "MY_ACCOUNT";
                    BelritoApplication belritoApplication = BelritoApplication.instance;
                    com.shopify.buy3.b_2.g5_2 address = (com.shopify.buy3.b_2.g5_2) args2[0];
                    belritoApplication.shippingAddress = address;
                    commonShippingFragment2.selectedAddress = address;
                    if (commonShippingFragment2.getActivity() != null) {
                        commonShippingFragment2.getActivity().onBackPressed();
                        return;
                    }
                    return;
                } else if (commonShippingFragment2.getActivity() != null) {
                    commonShippingFragment2.getActivity().runOnUiThread(new FragmentDialogTask(commonShippingFragment2, args2, 4));
                    return;
                } else {
                    return;
                }
            case 2:
                CommonShippingFragment commonShippingFragment3 = this.fragment;
                boolean success3 = this.success;
                ShippingRequest response3 = this.response;
                Object[] args3 = this.args;
                int i3 = CommonShippingFragment.DEFAULT_MODE;
                Objects.requireNonNull(commonShippingFragment3);
                if (success3) {
                    if (!TextUtils.isEmpty(response3.getAddressData())) {
                        str = String.valueOf(BelritoUtils.formatAddress(new AddressInput(response3.getAddressData())));
                    }
                    AnalyticsManager.getInstance().trackAddressUpdated(str);
                    commonShippingFragment3.checkoutActivity.mode = "";
                    BelritoApplication belritoApplication2 = BelritoApplication.instance;
                    com.shopify.buy3.b_2.g5_2 address2 = (com.shopify.buy3.b_2.g5_2) args3[0];
                    belritoApplication2.shippingAddress = address2;
                    commonShippingFragment3.selectedAddress = address2;
                    if (commonShippingFragment3.getActivity() != null) {
                        commonShippingFragment3.getActivity().onBackPressed();
                        return;
                    }
                    return;
                } else if (commonShippingFragment3.getActivity() != null) {
                    commonShippingFragment3.getActivity().runOnUiThread(new FragmentDialogTask(commonShippingFragment3, args3, 8));
                    return;
                } else {
                    return;
                }
            default:
                CommonShippingFragment commonShippingFragment4 = this.fragment;
                boolean success4 = this.success;
                ShippingRequest response4 = this.response;
                Object[] args4 = this.args;
                int i4 = CommonShippingFragment.DEFAULT_MODE;
                Objects.requireNonNull(commonShippingFragment4);
                if (success4) {
                    if (!TextUtils.isEmpty(response4.getAddressData())) {
                        str = String.valueOf(BelritoUtils.formatAddress(new AddressInput(response4.getAddressData())));
                    }
                    AnalyticsManager.getInstance().trackAddressAdded(str);
                    CacheManager.getInstance().addAddress((com.shopify.buy3.b_2.g5_2) args4[0]);
                    commonShippingFragment4.checkoutActivity.mode = "";
                    // When a shipping address already exists, the new address is also sent as an
                    // update with a callback holding the same args.
                    if (BelritoApplication.instance.shippingAddress == null) {
                        BelritoApplication.instance.shippingAddress = (com.shopify.buy3.b_2.g5_2) args4[0];
                        EventDispatcher.getDefault().post(new ReviewEvent("shipping"));
                        return;
                    }
                    ShopifyRequests.updateAddress((com.shopify.buy3.b_2.g5_2) args4[0], new AddressSaveCallback(commonShippingFragment4, args4));
                    return;
                } else if (commonShippingFragment4.getActivity() != null) {
                    commonShippingFragment4.getActivity().runOnUiThread(new FragmentDialogTask(commonShippingFragment4, args4, 9));
                    return;
                } else {
                    return;
                }
        }
    }
}
