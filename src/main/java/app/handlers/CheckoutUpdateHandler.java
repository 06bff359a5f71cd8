package app.handlers;

import app.checkout2.ReviewActionRunnable;
import app.checkout2.ReviewResultRunnable;
import app.shopify.api.LegacyResultCallback;
import com.belrito.base.fragment.CommonReviewFragment;

/**
 * The answer to a checkout update sent from a checkout step (source names it): on the step's UI
 * thread the progress goes away; a failure also shows the error.
 */
public final class CheckoutUpdateHandler implements LegacyResultCallback {
    public final CommonReviewFragment fragment;
    public final String source;

    public CheckoutUpdateHandler(CommonReviewFragment fragment, String source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        // A detached fragment has no activity; the result is then dropped instead of touching a
        // gone screen.
        if (fragment.getActivity() == null) {
            return;
        }
        // A failure passes the results so the error can be shown. Both runnables get the same
        // value 1.
        fragment.getActivity().runOnUiThread(success ? new ReviewActionRunnable(fragment, 1) : new ReviewResultRunnable(fragment, results, 1));
    }
}
