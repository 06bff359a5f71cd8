/*
 * Handles three shipping results for CommonShippingFragment, chosen by kind. Kind 0 receives the
 * ships-to countries, kind 1 a checkout, and kind 2 (any other value) a list of shipping rates,
 * whose first entry is selected. Kinds 0 and 1 hand their UI work to runnables posted on the
 * activity's UI thread. Kind 2 calls selectShippingRate on the callback's own thread.
 */
package app.checkout2;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.bus.EventDispatcher;
import app.events.ReviewEvent;
import app.shopify.api.LegacyResultCallback;
import app.shopify.api.ShopifyRequests;

public final class ShippingRatesHandler implements LegacyResultCallback {
    public final int kind;
    public final CommonShippingFragment fragment;

    @Override
    public final void onResult(boolean success, Object[] data) {
        switch (kind) {
            case 0: {
                CommonShippingFragment fragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                // The whole branch, including storing shipsToCountries, is skipped when the
                // fragment has no activity. Otherwise the progress layout is hidden first,
                // whatever the outcome.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ShippingUiRunnable(fragment, 1));
                    if (success) {
                        List shipsTo = (List) ((com.shopify.buy3.b_2.d9_2) data[0]).e("shipsToCountries");
                        if (shipsTo != null && shipsTo.size() > 0) {
                            Iterator it = shipsTo.iterator();
                            String countries = "";
                            while (it.hasNext()) {
                                countries = countries + ((com.shopify.buy3.b_2.p2_2) it.next()).toString() + ",";
                            }
                            // Each entry's toString is followed by a comma and the last comma is
                            // cut off: entries US and CA give "US,CA," and then "US,CA". A null or
                            // empty list leaves the shared string as it was.
                            String substring = countries.substring(0, countries.length() - 1);
                            BelritoApplication.instance.shipsToCountries = substring;
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().runOnUiThread(new ShippingFragmentTask(fragment, substring, 0));
                            }
                        }
                    } else if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new FragmentDialogTask(fragment, data, 0));
                    }
                }
                break;
            }
            case 1: {
                CommonShippingFragment fragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                if (success) {
                    // When a refresh is needed, the checkout in data[0] is not stored; the cart
                    // and checkout are reloaded, and the reply comes back to a kind 2 handler.
                    if (fragment.needsCheckoutRefresh()) {
                        ShopifyRequests.buildCartQuery();
                        ShopifyRequests.loadCartAndCheckout(fragment.getFragmentContext(), new ShippingRatesHandler(fragment, 2));
                    } else {
                        BelritoApplication.instance.checkoutManager.setCheckout((com.shopify.buy3.b_2.g5_2) data[0]);
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ShippingAlertRunnable(fragment, 4));
                        }
                        EventDispatcher.getInstance().post(new ReviewEvent("shipping"));
                    }
                } else if (fragment.attachedActivity != null) {
                    // Failure reaches the UI thread through attachedActivity rather than
                    // getActivity.
                    fragment.attachedActivity.runOnUiThread(new ShippingErrorRunnable(fragment, 4));
                }
                break;
            }
            default: {
                CommonShippingFragment fragment = this.fragment;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                Objects.requireNonNull(fragment);
                // On failure the short-circuit skips the cast, so data[0] need only be a List when
                // success is true. An empty list is handled like a failure, with dialog kind 7.
                if (success && !((List) data[0]).isEmpty()) {
                    fragment.selectShippingRate((com.shopify.buy3.b_2.c9_2) ((List) data[0]).get(0));
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new FragmentDialogTask(fragment, data, 7));
                }
                break;
            }
        }
    }

    public ShippingRatesHandler(CommonShippingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
