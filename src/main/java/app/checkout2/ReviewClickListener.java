/*
 * Handles taps on the review screen, with kind choosing the action. Kind 0 completes the order: it
 * locks the complete button and shows progress. It then posts a "review" ReviewEvent, calls
 * completeCheckout directly, or first loads the cached shipping request's product and lets
 * ServiceResultCallback continue with the same checkout id, info and request id. Any other kind
 * opens CommonSelectShippingActivity for a result, unless a request is already running.
 */
package app.checkout2;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonSelectShippingActivity;
import com.belrito.base.fragment.CommonReviewFragment;

import java.util.UUID;

import app.callbacks.ServiceResultCallback;
import app.checkout.CacheHelper;
import app.events.ReviewEvent;
import app.shopify.api.ShopifyRequests;
import graphsupport.AddressInput;
import app.model.ShippingRequest;

public final class ReviewClickListener implements View.OnClickListener {
    public final int kind;
    public final CommonReviewFragment reviewFragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A visible progress layout means a request is already running,
                // so repeated taps are ignored.
                if (reviewFragment.progressLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                // The button stays disabled and progress shown until a later step restores them, or
                // until the tap finds no payment data.
                reviewFragment.completeButton.setEnabled(false);
                reviewFragment.progressLayout.setVisibility(View.VISIBLE);
                BelritoApplication app = BelritoApplication.instance;
                // With checkoutMode 1, completion is left entirely to an EventBus subscriber of
                // the "review" event, and none of the request data below is built.
                if (app.checkoutMode == 1) {
                    EventBus.getDefault().post(new ReviewEvent("review"));
                    return;
                }
                com.shopify.buy3.b_2.x0_2 client = app.checkout;
                AddressInput addressInput = client.getId();
                com.shopify.buy3.b_2.c6_2 checkoutInfo = new com.shopify.buy3.b_2.c6_2(client.v().n(), client.p());
                // Each tap that gets this far makes a new random UUID and passes it on as the
                // request id.
                String requestId = UUID.randomUUID().toString();
                ShippingRequest shippingRequest = CacheHelper.getShippingRequest(io.realm.n0_2.b0());
                // A one-slot array, so the same array object can be handed to
                // ServiceResultCallback in the product-load branch.
                com.shopify.buy3.b_2.j5[] items = new com.shopify.buy3.b_2.j5[1];
                // With no cached shipping request, or one without a product id, the application's
                // shipping rate is used directly and no product load is needed.
                if (shippingRequest == null || shippingRequest.getProductId() == null) {
                    items[0] = BelritoApplication.instance.getShippingRate();
                    // A fragment that does not use payment data leaves completion to the
                    // ReviewEvent subscriber.
                    if (!reviewFragment.usesPaymentData) {
                        EventBus.getDefault().post(new ReviewEvent("review"));
                    } else if (!reviewFragment.paymentData.equals("")) {
                        reviewFragment.completeCheckout(addressInput, checkoutInfo, requestId, items[0]);
                    } else {
                        // No payment data yet: the button comes back for another tap.
                        reviewFragment.completeButton.setEnabled(true);
                        reviewFragment.progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    // The shipping request is read from the cache a second time to get the product
                    // id for the load.
                    ShopifyRequests.loadProductById(CacheHelper.getShippingRequest(io.realm.n0_2.b0()).getProductId(), new ServiceResultCallback(reviewFragment, items, addressInput, checkoutInfo, requestId));
                }
                return;
            default:
                // Same guard as kind 0: the shipping picker does not open while a request is
                // running.
                if (reviewFragment.progressLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Request code 500 marks this result when the picker returns to the fragment.
                reviewFragment.startActivityForResult(new Intent(reviewFragment.getActivity(), CommonSelectShippingActivity.class), 500);
                return;
        }
    }

    public ReviewClickListener(CommonReviewFragment commonReviewFragment, int kind) {
        this.kind = kind;
        this.reviewFragment = commonReviewFragment;
    }
}
