/*
 * Runs one of three review-screen actions chosen by kind. Kind 0 resets the fragment through
 * CommonReviewFragment.resetState, and 1 only hides the progress layout. Any other value
 * re-enables the complete button, hides progress, clears AnalyticsManager's current checkout and
 * shows the order success dialog.
 */
package app.checkout2;

import android.view.View;

import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.util.AnalyticsManager;

import app.checkout.AlertDialogHelper;

public final class ReviewActionRunnable implements Runnable {
    public final int kind;
    public final CommonReviewFragment reviewFragment;

    @Override
    public final void run() {
        if (kind == 0) {
            CommonReviewFragment.resetState(this.reviewFragment);
        } else if (kind == 1) {
            this.reviewFragment.progressLayout.setVisibility(View.GONE);
        } else {
            this.reviewFragment.completeButton.setEnabled(true);
            this.reviewFragment.progressLayout.setVisibility(View.GONE);
            AnalyticsManager.getInstance().setCurrentCheckout(null);
            // The dialog receives a ReviewDelayedRunnable of kind 1, the action that finishes this
            // screen and opens the home screen activity.
            new AlertDialogHelper(this.reviewFragment.getFragmentContext()).showOrderSuccessDialog(
                    new ReviewDelayedRunnable(this.reviewFragment, 1));
        }
    }

    public ReviewActionRunnable(CommonReviewFragment commonReviewFragment, int kind) {
        this.kind = kind;
        this.reviewFragment = commonReviewFragment;
    }
}
