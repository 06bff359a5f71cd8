/*
 * Finishes an address add or update request for a shipping fragment once the result is known. On
 * success, each branch records an analytics event labelled with the formatted address from the
 * response and stores or forwards the address in args[0]. It then sets the checkout activity's
 * mode and either navigates back or posts a ReviewEvent. On failure, it posts a FragmentDialogTask
 * to the UI thread with kind 3, 4, 8 or 9, and does nothing if the fragment has no activity. Kinds
 * 0 and default record an added address; kinds 1 and 2 record an updated one.
 */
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

public final class ShippingCallbackTask implements Runnable {
    /**
     * On every success path, element 0 is the address object and is cast without a check; on
     * failure, the whole array is forwarded unchanged to the dialog task.
     */
    public final Object[] args;
    // Selects which result handling run() performs
    public final int kind;
    public final CommonShippingFragment fragment;
    public final boolean success;
    /**
     * Read only on success, and it must then be non-null because getAddressData() is called on it.
     */
    public final ShippingRequest response;

    public ShippingCallbackTask(CommonShippingFragment fragment, boolean success, ShippingRequest response, Object[] args, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.success = success;
        this.response = response;
        this.args = args;
    }

    @Override
    public final void run() {
        // Stays empty when the response carries no address data, so the analytics call then
        // receives "".
        String addressLabel = "";
        switch (this.kind) {
            case 0:
                Objects.requireNonNull(fragment);
                if (success) {
                    // TextUtils.isEmpty is true for both null and "", so either value skips
                    // formatting.
                    if (!TextUtils.isEmpty(response.getAddressData())) {
                        addressLabel = String.valueOf(BelritoUtils.formatAddress(new AddressInput(response.getAddressData())));
                    }
                    AnalyticsManager.getInstance().trackAddressAdded(addressLabel);
                    CacheManager.getInstance().addAddress((com.shopify.buy3.b_2.g5_2) args[0]);
                    fragment.checkoutActivity.mode = "MY_ACCOUNT";
                    // With no shipping address yet, a flow started from checkout stores the new
                    // address and goes back, while any other flow stores it and posts
                    // ReviewEvent("shipping"). With an address already set, it is replaced and the
                    // activity goes back.
                    if (BelritoApplication.instance.shippingAddress == null) {
                        // The fragment's activity must be a CommonCheckoutActivity for this cast.
                        if (((CommonCheckoutActivity) fragment.getActivity()).fromCheckout) {
                            BelritoApplication.instance.shippingAddress = (com.shopify.buy3.b_2.g5_2) args[0];
                            fragment.checkoutActivity.onBackPressed();
                            return;
                        } else {
                            BelritoApplication.instance.shippingAddress = (com.shopify.buy3.b_2.g5_2) args[0];
                            EventDispatcher.getDefault().post(new ReviewEvent("shipping"));
                            return;
                        }
                    } else {
                        BelritoApplication.instance.shippingAddress = (com.shopify.buy3.b_2.g5_2) args[0];
                        fragment.checkoutActivity.onBackPressed();
                        return;
                    }
                } else if (fragment.getActivity() != null) {
                    // Kind 3 shows a warning whose follow-up is ShippingAlertAction with code 7.
                    fragment.getActivity().runOnUiThread(new FragmentDialogTask(fragment, args, 3));
                    return;
                } else {
                    return;
                }
            case 1:
                Objects.requireNonNull(fragment);
                if (success) {
                    if (!TextUtils.isEmpty(response.getAddressData())) {
                        addressLabel = String.valueOf(BelritoUtils.formatAddress(new AddressInput(response.getAddressData())));
                    }
                    AnalyticsManager.getInstance().trackAddressUpdated(addressLabel);
                    // Unlike kind 0, this branch does not add to CacheManager; it points both the
                    // app-wide shipping address and fragment.selectedAddress at the same object
                    // before going back.
                    fragment.checkoutActivity.mode = "MY_ACCOUNT";
                    BelritoApplication belritoApplication = BelritoApplication.instance;
                    com.shopify.buy3.b_2.g5_2 address = (com.shopify.buy3.b_2.g5_2) args[0];
                    belritoApplication.shippingAddress = address;
                    fragment.selectedAddress = address;
                    // Back navigation is skipped, not failed, when the fragment has already lost
                    // its activity.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                        return;
                    }
                    return;
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new FragmentDialogTask(fragment, args, 4));
                    return;
                } else {
                    return;
                }
            case 2:
                Objects.requireNonNull(fragment);
                if (success) {
                    if (!TextUtils.isEmpty(response.getAddressData())) {
                        addressLabel = String.valueOf(BelritoUtils.formatAddress(new AddressInput(response.getAddressData())));
                    }
                    AnalyticsManager.getInstance().trackAddressUpdated(addressLabel);
                    // Kind 2 repeats kind 1 except that mode is reset to an empty string.
                    fragment.checkoutActivity.mode = "";
                    BelritoApplication belritoApplication2 = BelritoApplication.instance;
                    com.shopify.buy3.b_2.g5_2 address2 = (com.shopify.buy3.b_2.g5_2) args[0];
                    belritoApplication2.shippingAddress = address2;
                    fragment.selectedAddress = address2;
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                        return;
                    }
                    return;
                } else if (fragment.getActivity() != null) {
                    // Kind 8 shows a message whose follow-up is ShippingDialogAction with code 7.
                    fragment.getActivity().runOnUiThread(new FragmentDialogTask(fragment, args, 8));
                    return;
                } else {
                    return;
                }
            default:
                Objects.requireNonNull(fragment);
                if (success) {
                    if (!TextUtils.isEmpty(response.getAddressData())) {
                        addressLabel = String.valueOf(BelritoUtils.formatAddress(new AddressInput(response.getAddressData())));
                    }
                    AnalyticsManager.getInstance().trackAddressAdded(addressLabel);
                    CacheManager.getInstance().addAddress((com.shopify.buy3.b_2.g5_2) args[0]);
                    fragment.checkoutActivity.mode = "";
                    // Only when no shipping address exists is the new one made current and the
                    // review screen notified. Otherwise the current one stays, and args[0] is sent
                    // through ShopifyRequests.updateAddress with AddressSaveCallback handling its
                    // result.
                    if (BelritoApplication.instance.shippingAddress == null) {
                        BelritoApplication.instance.shippingAddress = (com.shopify.buy3.b_2.g5_2) args[0];
                        EventDispatcher.getDefault().post(new ReviewEvent("shipping"));
                        return;
                    }
                    ShopifyRequests.updateAddress((com.shopify.buy3.b_2.g5_2) args[0], new AddressSaveCallback(fragment, args));
                    return;
                } else if (fragment.getActivity() != null) {
                    // Kind 9 shows a warning whose follow-up is ShippingUiTask with code 8.
                    fragment.getActivity().runOnUiThread(new FragmentDialogTask(fragment, args, 9));
                    return;
                } else {
                    return;
                }
        }
    }
}
