/*
 * Updates the review screen on the UI thread, with kind choosing the action. Kind 0 shows the
 * checkout's title, or "" when it is null, and the total formatted in the given currency. It then
 * shows progress and submits the checkout update, answered by a CheckoutUpdateHandler tagged
 * "review". Any other kind only passes the currency to applyCurrency.
 */
package app.checkout2;

import android.view.View;

import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.util.BelritoUtils;

import app.handlers.CheckoutUpdateHandler;
import app.shopify.api.ShopifyRequests;

public final class ReviewUpdateRunnable implements Runnable {
    public final int kind;
    public final CommonReviewFragment reviewFragment;
    public final String currency;

    @Override
    public final void run() {
        if (kind == 0) {
            reviewFragment.titleText.setText(reviewFragment.checkout.p() != null ? reviewFragment.checkout.p() : "");
            // Expects ReviewResultCallback to have stored checkout and totalPrice first; the
            // primitive total is boxed with Double.valueOf for formatPrice.
            reviewFragment.totalText.setText(BelritoUtils.formatPrice(Double.valueOf(reviewFragment.totalPrice), currency));
            com.shopify.buy3.b_2.c9_2 checkout = reviewFragment.checkout;
            reviewFragment.progressLayout.setVisibility(View.VISIBLE);
            ShopifyRequests.submitCheckoutUpdate(checkout, new CheckoutUpdateHandler(reviewFragment, "review"));
            return;
        }
        this.reviewFragment.applyCurrency(this.currency);
    }

    public ReviewUpdateRunnable(CommonReviewFragment reviewFragment, String currency, int kind) {
        this.kind = kind;
        this.reviewFragment = reviewFragment;
        this.currency = currency;
    }
}
