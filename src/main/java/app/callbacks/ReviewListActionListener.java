/*
 * Handles review list clicks by action code. Code 0 shows the overlay with a fade-in and the
 * bottom sheet with a slide-up, both timed by the activity's animationDuration. Any other code
 * acts as back.
 */
package app.callbacks;

import android.view.View;

import app.animation.AnimationType;
import app.animation.ViewAnimator;
import com.belrito.base.activity.CommonReviewListActivity;

public final class ReviewListActionListener implements View.OnClickListener {
    public final int action;
    public final CommonReviewListActivity activity;

    public ReviewListActionListener(CommonReviewListActivity commonReviewListActivity, int action) {
        this.action = action;
        this.activity = commonReviewListActivity;
    }

    public final void onClick(View view) {
        CommonReviewListActivity commonReviewListActivity = this.activity;
        switch (action) {
            case 0:
                // Each view is made VISIBLE just before its animation starts. The overlay goes
                // first, then the sheet.
                commonReviewListActivity.overlayView.setVisibility(View.VISIBLE);
                ViewAnimator.Composer fadeIn = ViewAnimator.animate(AnimationType.FadeIn);
                fadeIn.duration = commonReviewListActivity.animationDuration;
                fadeIn.playOn(commonReviewListActivity.overlayView);
                commonReviewListActivity.bottomSheetView.setVisibility(View.VISIBLE);
                ViewAnimator.Composer slideIn = ViewAnimator.animate(AnimationType.SlideInUp);
                slideIn.duration = commonReviewListActivity.animationDuration;
                slideIn.playOn(commonReviewListActivity.bottomSheetView);
                return;
            default:
                // Every code other than 0 delegates to onBackPressed.
                commonReviewListActivity.onBackPressed();
                return;
        }
    }
}
