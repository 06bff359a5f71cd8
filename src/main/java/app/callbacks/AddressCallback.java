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

/**
 * Callback chain for choosing an address: mode 0 loads the address, mode 1 handles the checkout
 * request, other modes handle loading the cart.
 */
public final class AddressCallback implements LegacyResultCallback {
    // 0: address loaded, 1: checkout request finished, otherwise: cart loaded
    public final int mode;
    public final CommonChooseAdressActivity activity;
    public final String value;

    public AddressCallback(CommonChooseAdressActivity commonChooseAdressActivity, String str, int mode) {
        this.mode = mode;
        this.activity = commonChooseAdressActivity;
        this.value = str;
    }

    @Override
    public final void onResult(boolean success, Object[] objArr) {
        switch (this.mode) {
            case 0:
                CommonChooseAdressActivity commonChooseAdressActivity = this.activity;
                String str = this.value;
                Objects.requireNonNull(commonChooseAdressActivity);
                if (success) {
                    // The first result element is the loaded address.
                    g5_2 address = (g5_2) objArr[0];
                    AddressCallback callback = new AddressCallback(commonChooseAdressActivity, str, 1);
                    // All ten address fields are copied into the input used for the checkout
                    // request.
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
                    // The next step is this class with mode 1, which gets the checkout result.
                    ShopifyResponseHandler handler = new ShopifyResponseHandler(buildCheckoutRequest, callback, 6);
                    ((graphimpl.MutationCallImpl) call).d(handler);
                    return;
                }
                // Failures go to the UI thread with a result task matching the mode, so errors
                // show on the right step.
                commonChooseAdressActivity.runOnUiThread(new AddressResultTask(commonChooseAdressActivity, objArr, 0));
                return;
            case 1:
                CommonChooseAdressActivity commonChooseAdressActivity2 = this.activity;
                String str2 = this.value;
                Objects.requireNonNull(commonChooseAdressActivity2);
                if (success) {
                    // The returned address becomes the default before continuing.
                    BelritoApplication.instance.customerData.setDefaultAddress((g5_2) objArr[0]);
                    // With no checkout the address is used at once; otherwise the cart and
                    // checkout load first, and mode 2 continues.
                    if (!commonChooseAdressActivity2.hasCheckout()) {
                        commonChooseAdressActivity2.continueWithAddress(str2);
                        return;
                    }
                    ShopifyRequests.buildCartQuery();
                    // String value is passed along each step so the last step continues with it.
                    ShopifyRequests.loadCartAndCheckout(commonChooseAdressActivity2, new AddressCallback(commonChooseAdressActivity2, str2, 2));
                    return;
                }
                commonChooseAdressActivity2.runOnUiThread(new AddressResultTask(commonChooseAdressActivity2, objArr, 1));
                return;
            default:
                CommonChooseAdressActivity commonChooseAdressActivity3 = this.activity;
                String str3 = this.value;
                if (success) {
                    commonChooseAdressActivity3.continueWithAddress(str3);
                    return;
                } else {
                    commonChooseAdressActivity3.runOnUiThread(new AddressResultTask(commonChooseAdressActivity3, objArr, 2));
                    return;
                }
        }
    }
}
