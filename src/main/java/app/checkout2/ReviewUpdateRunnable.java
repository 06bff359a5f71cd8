package app.checkout2;

import android.view.View;

import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.util.BelritoUtils;

import app.handlers.CheckoutUpdateHandler;
import app.shopify.api.ShopifyRequests;

/**
 * Id 0 shows title and total and submits the checkout update; other ids only apply the currency.
 */
public final class ReviewUpdateRunnable implements Runnable {
    public final int $r8$classId;
    public final CommonReviewFragment reviewFragment;
    public final String currency;

    @Override
    public final void run() {
        int i = this.$r8$classId;
        if (i == 0) {
            CommonReviewFragment commonReviewFragment = this.reviewFragment;
            String str = this.currency;
            // A null title is shown as empty text.
            commonReviewFragment.titleText.setText(commonReviewFragment.checkout.p() != null ? commonReviewFragment.checkout.p() : "");
            commonReviewFragment.totalText.setText(BelritoUtils.formatPrice(Double.valueOf(commonReviewFragment.totalPrice), str));
            com.shopify.buy3.b_2.c9_2 checkout = commonReviewFragment.checkout;
            // Progress stays visible until the update handler responds.
            commonReviewFragment.progressLayout.setVisibility(View.VISIBLE);
            ShopifyRequests.submitCheckoutUpdate(checkout, new CheckoutUpdateHandler(commonReviewFragment, "review"));
            return;
        }
        this.reviewFragment.applyCurrency(this.currency);
    }

    public ReviewUpdateRunnable(CommonReviewFragment commonReviewFragment, String str, int classId) {
        this.$r8$classId = classId;
        this.reviewFragment = commonReviewFragment;
        this.currency = str;
    }
}
