/*
 * Runs the asynchronous steps of confirming an address in the address chooser, one step per mode.
 * Mode 0 turns a loaded address into a checkout mutation. Mode 1 stores the returned address as
 * the default and then either continues or loads the cart. The other mode continues with the
 * chosen value once the cart has loaded. Each step creates the next callback with the same
 * activity and value, so the modes run in the order 0, 1, 2. A failed step is posted to the UI
 * thread as an AddressResultTask carrying that step's own number.
 */
package app.callbacks;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.shopify.buy3.b_2.f6_2;
import com.shopify.buy3.b_2.g5_2;
import com.shopify.buy3.b_2.j5;

import app.shopify.api.LegacyResultCallback;
import app.shopify.api.ShopifyRequests;
import app.shopify.api.ShopifyResponseHandler;

import java.util.Objects;

public final class AddressCallback implements LegacyResultCallback {
    // 0: address loaded, 1: checkout request finished, otherwise: cart loaded
    public final int mode;
    public final CommonChooseAdressActivity activity;
    /**
     * Passed unchanged down the chain and finally given to continueWithAddress.
     */
    public final String value;

    public AddressCallback(CommonChooseAdressActivity activity, String value, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onResult(boolean success, Object[] results) {
        switch (this.mode) {
            case 0:
                Objects.requireNonNull(activity);
                if (success) {
                    g5_2 address = (g5_2) results[0];
                    // The next callback is mode 1, so the answer to the checkout mutation is
                    // handled by the case below.
                    AddressCallback callback = new AddressCallback(activity, value, 1);
                    // Copies the loaded address into the mutation input, one getter to one setter
                    // per field.
                    j5 addressInput = new j5();
                    addressInput.b(address.n());
                    addressInput.c(address.o());
                    addressInput.d(address.p());
                    addressInput.f(address.r());
                    addressInput.e(address.q());
                    addressInput.g(address.t());
                    addressInput.h(address.u());
                    addressInput.j(address.x());
                    addressInput.k(address.y());
                    addressInput.i(address.w());
                    f6_2 buildCheckoutRequest = ShopifyRequests.buildCheckoutRequest(addressInput);
                    graph.MutationCall call = BelritoApplication.instance.getGraphClient().b(buildCheckoutRequest);
                    ShopifyResponseHandler handler = new ShopifyResponseHandler(buildCheckoutRequest, callback, 6);
                    ((graphimpl.MutationCallImpl) call).d(handler);
                    return;
                }
                activity.runOnUiThread(new AddressResultTask(activity, results, 0));
                return;
            case 1:
                Objects.requireNonNull(activity);
                if (success) {
                    BelritoApplication.instance.customerData.setDefaultAddress((g5_2) results[0]);
                    // With no checkout there is no cart to reload, so the chooser continues with
                    // the value at once.
                    if (!activity.hasCheckout()) {
                        activity.continueWithAddress(value);
                        return;
                    }
                    ShopifyRequests.buildCartQuery();
                    // The mode 2 callback finishes the chain: on success the default branch
                    // continues with the value.
                    ShopifyRequests.loadCartAndCheckout(activity, new AddressCallback(activity, value, 2));
                    return;
                }
                activity.runOnUiThread(new AddressResultTask(activity, results, 1));
                return;
            default:
                if (success) {
                    activity.continueWithAddress(value);
                    return;
                } else {
                    activity.runOnUiThread(new AddressResultTask(activity, results, 2));
                    return;
                }
        }
    }
}
