package app.checkout2;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.util.BelritoUtils;

import java.util.Objects;

/**
 * Id 0 resets review state; any other id leaves checkout for the home screen.
 */
public final class ReviewDelayedRunnable implements Runnable {
    public final int $r8$classId;
    public final CommonReviewFragment reviewFragment;

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                CommonReviewFragment.resetState(this.reviewFragment);
                return;
            default:
                CommonReviewFragment commonReviewFragment = this.reviewFragment;
                commonReviewFragment.progressLayout.setVisibility(View.VISIBLE);
                // The pending checkout is cleared before leaving so it is not resumed.
                BelritoUtils.setPendingCheckout(null);
                // The activity reference is still read after finish() because finishing does not
                // detach it immediately.
                commonReviewFragment.getActivity().finish();
                BelritoBaseActivity belritoBaseActivity = (BelritoBaseActivity) commonReviewFragment.getActivity();
                String homeKey = BelritoUtils.getHomeScreenKey();
                Objects.requireNonNull(belritoBaseActivity);
                Class<?> maskActivity = BelritoUtils.getActivityClass(homeKey, true);
                Intent intent = new Intent(commonReviewFragment.getFragmentContext(), maskActivity);
                // The "from" extra tells the home screen it was opened after a review.
                intent.putExtra("from", "review");
                commonReviewFragment.startActivity(intent);
                return;
        }
    }

    public ReviewDelayedRunnable(CommonReviewFragment commonReviewFragment, int classId) {
        this.$r8$classId = classId;
        this.reviewFragment = commonReviewFragment;
    }
}
