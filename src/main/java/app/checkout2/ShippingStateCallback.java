/*
 * Moves a shipping result onto the UI thread as a ShippingCallbackTask carrying the fragment,
 * success flag, originating request and data. The task's own kind is mapped from this one: 0 gives
 * 0, 1 gives 1, 2 gives 3, and any other value gives 2. For example, a callback built with kind 2
 * runs task kind 3. When the fragment has no activity the result is dropped before any mapping.
 */
package app.checkout2;

import com.belrito.base.fragment.CommonShippingFragment;

import app.model.ShippingRequest;
import app.shopify.api.LegacyResultCallback;

public final class ShippingStateCallback implements LegacyResultCallback {
    public final int kind;
    public final CommonShippingFragment fragment;
    public final ShippingRequest request;

    @Override
    public final void onResult(boolean success, Object[] data) {
        // Checking the activity once here covers all branches below, which call runOnUiThread on
        // it without their own test.
        if (fragment.getActivity() == null) {
            return;
        }
        switch (kind) {
            case 0: {
                CommonShippingFragment fragment = this.fragment;
                ShippingRequest request = this.request;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                fragment.getActivity().runOnUiThread(new ShippingCallbackTask(fragment, success, request, data, 0));
                break;
            }
            case 1: {
                CommonShippingFragment fragment = this.fragment;
                ShippingRequest request = this.request;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                fragment.getActivity().runOnUiThread(new ShippingCallbackTask(fragment, success, request, data, 1));
                break;
            }
            case 2: {
                CommonShippingFragment fragment = this.fragment;
                ShippingRequest request = this.request;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                fragment.getActivity().runOnUiThread(new ShippingCallbackTask(fragment, success, request, data, 3));
                break;
            }
            default: {
                CommonShippingFragment fragment = this.fragment;
                ShippingRequest request = this.request;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                fragment.getActivity().runOnUiThread(new ShippingCallbackTask(fragment, success, request, data, 2));
                break;
            }
        }
    }

    /**
     * request is carried unchanged into each posted task.
     */
    public ShippingStateCallback(CommonShippingFragment fragment, ShippingRequest request, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.request = request;
    }
}
