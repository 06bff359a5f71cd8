/*
 * Handles two checkout results for CommonShippingFragment, chosen by kind. Kind 0 caches the
 * returned checkout through CacheManager. When needsCheckoutRefresh says so, it then reloads cart
 * and checkout, with ShippingRatesHandler kind 2 taking the reply. Otherwise it stores the
 * checkout in checkoutManager, restores the continue button and posts a shipping ReviewEvent. Any
 * other kind only restores the button and posts the event on success. Failures post a
 * FragmentDialogTask, kind 2 or 10.
 */
package app.checkout2;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.util.CacheManager;

import java.util.Objects;

import app.bus.EventDispatcher;
import app.events.ReviewEvent;
import app.shopify.api.LegacyResultCallback;
import app.shopify.api.ShopifyRequests;

public final class ShippingResultHandler implements LegacyResultCallback {
    public final int kind;
    public final CommonShippingFragment fragment;

    @Override
    public final void onResult(boolean success, Object[] data) {
        switch (kind) {
            case 0: {
                CommonShippingFragment fragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                Objects.requireNonNull(fragment);
                if (success) {
                    // Caching comes before the refresh check, so the checkout is cached on both
                    // paths, though checkoutManager gets it only without a refresh.
                    CacheManager.getInstance().saveCheckout((com.shopify.buy3.b_2.g5_2) data[0]);
                    if (fragment.needsCheckoutRefresh()) {
                        ShopifyRequests.buildCartQuery();
                        ShopifyRequests.loadCartAndCheckout(fragment.getFragmentContext(), new ShippingRatesHandler(fragment, 2));
                    } else {
                        BelritoApplication.instance.checkoutManager.setCheckout((com.shopify.buy3.b_2.g5_2) data[0]);
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ShippingUiRunnable(fragment, 4));
                        }
                        EventDispatcher.getInstance().post(new ReviewEvent("shipping"));
                    }
                } else if (fragment.attachedActivity != null) {
                    fragment.attachedActivity.runOnUiThread(new FragmentDialogTask(fragment, data, 2));
                }
                break;
            }
            default: {
                CommonShippingFragment fragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                if (success) {
                    if (fragment.getActivity() != null) {
                        // ShippingErrorRunnable has no case for 8, so its default branch
                        // re-enables the button and hides the progress layout.
                        fragment.getActivity().runOnUiThread(new ShippingErrorRunnable(fragment, 8));
                    }
                    EventDispatcher.getInstance().post(new ReviewEvent("shipping"));
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new FragmentDialogTask(fragment, data, 10));
                }
                break;
            }
        }
    }

    public ShippingResultHandler(CommonShippingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
