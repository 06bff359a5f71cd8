package app.checkout2;

import android.text.TextUtils;

import com.belrito.base.fragment.CommonReviewFragment;

import java.util.List;
import java.util.Objects;

import app.shopify.api.LegacyResultCallback;
import com.belrito.base.util.BelritoUtils;

/**
 * Id 0 reports a generic result; any other id handles a loaded checkout list.
 */
public final class ReviewResultCallback implements LegacyResultCallback {
    public final int $r8$classId;
    public final CommonReviewFragment reviewFragment;

    @Override
    public final void onResult(boolean success, Object[] args) {
        switch (this.$r8$classId) {
            case 0:
                CommonReviewFragment reviewFragment = this.reviewFragment;
                int i = CommonReviewFragment.$r8$clinit;
                // Success and failure post the same runnable class with modes 0 and 1.
                if (success) {
                    if (reviewFragment.getActivity() != null) {
                        reviewFragment.getActivity().runOnUiThread(new ReviewResultRunnable(reviewFragment, args, 0));
                    }
                    return;
                }
                if (reviewFragment.getActivity() != null) {
                    reviewFragment.getActivity().runOnUiThread(new ReviewResultRunnable(reviewFragment, args, 1));
                    return;
                }
                return;
            default:
                CommonReviewFragment reviewFragment2 = this.reviewFragment;
                int i2 = CommonReviewFragment.$r8$clinit;
                Objects.requireNonNull(reviewFragment2);
                if (success) {
                    // Expects args[0] to be a non-empty list whose first element is the checkout.
                    reviewFragment2.checkout = (com.shopify.buy3.b_2.c9_2) ((List) args[0]).get(0);
                    reviewFragment2.totalPrice = BelritoUtils.parseAmount(reviewFragment2.checkout.o().n());
                    String obj = reviewFragment2.checkout.o().o().toString();
                    // Falls back to the shop's value when the checkout's currency text is empty.
                    if (TextUtils.isEmpty(obj)) {
                        obj = reviewFragment2.shop.p().toString();
                    }
                    if (reviewFragment2.getActivity() != null) {
                        reviewFragment2.getActivity().runOnUiThread(new ReviewUpdateRunnable(reviewFragment2, obj, 0));
                    }
                    return;
                }
                if (reviewFragment2.getActivity() != null) {
                    // Failure uses mode 2 of the result runnable.
                    reviewFragment2.getActivity().runOnUiThread(new ReviewResultRunnable(reviewFragment2, args, 2));
                    return;
                }
                return;
        }
    }

    public ReviewResultCallback(CommonReviewFragment commonReviewFragment, int classId) {
        this.$r8$classId = classId;
        this.reviewFragment = commonReviewFragment;
    }
}
