/*
 * Runs one of two review-screen actions chosen by kind. Kind 0 resets the fragment through
 * CommonReviewFragment.resetState. Any other value leaves the review screen: it shows progress,
 * clears the pending checkout, finishes the current activity and starts the home screen activity.
 * That activity is resolved from BelritoUtils.getHomeScreenKey() and receives the extra "from" set
 * to "review".
 */
package app.checkout2;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.util.BelritoUtils;

import java.util.Objects;

public final class ReviewDelayedRunnable implements Runnable {
    public final int kind;
    public final CommonReviewFragment reviewFragment;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CommonReviewFragment.resetState(this.reviewFragment);
                return;
            default:
                reviewFragment.progressLayout.setVisibility(View.VISIBLE);
                BelritoUtils.setPendingCheckout(null);
                // finish() only asks the activity to close, so the fragment can still read its
                // activity and start the next screen afterwards.
                reviewFragment.getActivity().finish();
                BelritoBaseActivity belritoBaseActivity = (BelritoBaseActivity) reviewFragment.getActivity();
                String homeKey = BelritoUtils.getHomeScreenKey();
                Objects.requireNonNull(belritoBaseActivity);
                Class<?> maskActivity = BelritoUtils.getActivityClass(homeKey, true);
                // The intent is built from the fragment context and started from the fragment, not
                // from the finishing activity.
                Intent intent = new Intent(reviewFragment.getFragmentContext(), maskActivity);
                intent.putExtra("from", "review");
                reviewFragment.startActivity(intent);
                return;
        }
    }

    public ReviewDelayedRunnable(CommonReviewFragment reviewFragment, int kind) {
        this.kind = kind;
        this.reviewFragment = reviewFragment;
    }
}
