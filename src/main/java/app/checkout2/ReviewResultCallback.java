/*
 * Turns results of review-screen requests into work on the UI thread, with kind choosing which
 * request it answers. For kind 0, success goes to ReviewResultRunnable mode 0 and failure to mode
 * 1. For any other kind, success stores the first returned checkout on the fragment, parses its
 * total and picks a currency code. It then queues a ReviewUpdateRunnable of kind 0 to show them,
 * while failure goes to ReviewResultRunnable mode 2.
 */
package app.checkout2;

import android.text.TextUtils;

import com.belrito.base.fragment.CommonReviewFragment;

import java.util.List;
import java.util.Objects;

import app.shopify.api.LegacyResultCallback;
import com.belrito.base.util.BelritoUtils;

public final class ReviewResultCallback implements LegacyResultCallback {
    public final int kind;
    public final CommonReviewFragment reviewFragment;

    @Override
    public final void onResult(boolean success, Object[] args) {
        switch (this.kind) {
            case 0:
                if (success) {
                    if (reviewFragment.getActivity() != null) {
                        reviewFragment.getActivity().runOnUiThread(new ReviewResultRunnable(reviewFragment, args, 0));
                    }
                    return;
                }
                // Without an attached activity, the result is dropped in both branches.
                if (reviewFragment.getActivity() != null) {
                    reviewFragment.getActivity().runOnUiThread(new ReviewResultRunnable(reviewFragment, args, 1));
                    return;
                }
                return;
            default:
                Objects.requireNonNull(reviewFragment);
                if (success) {
                    // On success, args[0] must be a non-empty List whose first element is the
                    // checkout; an empty list throws IndexOutOfBoundsException.
                    reviewFragment.checkout = (com.shopify.buy3.b_2.c9_2) ((List) args[0]).get(0);
                    // checkout and totalPrice are written here, on the callback's thread, before
                    // the queued ReviewUpdateRunnable reads them on the UI thread.
                    reviewFragment.totalPrice = BelritoUtils.parseAmount(reviewFragment.checkout.o().n());
                    String currencyCode = reviewFragment.checkout.o().o().toString();
                    // When the checkout reports an empty currency code, the shop's currency code
                    // is used instead.
                    if (TextUtils.isEmpty(currencyCode)) {
                        currencyCode = reviewFragment.shop.p().toString();
                    }
                    if (reviewFragment.getActivity() != null) {
                        reviewFragment.getActivity().runOnUiThread(new ReviewUpdateRunnable(reviewFragment, currencyCode, 0));
                    }
                    return;
                }
                if (reviewFragment.getActivity() != null) {
                    reviewFragment.getActivity().runOnUiThread(new ReviewResultRunnable(reviewFragment, args, 2));
                    return;
                }
                return;
        }
    }

    public ReviewResultCallback(CommonReviewFragment commonReviewFragment, int kind) {
        this.kind = kind;
        this.reviewFragment = commonReviewFragment;
    }
}
