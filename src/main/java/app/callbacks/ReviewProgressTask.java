/*
 * Shows the review list's progress bar for code 0 and hides it for any other code.
 * ReviewResponseCallback posts code 1 to hide it when a response arrives.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonReviewListActivity;

public final class ReviewProgressTask implements Runnable {
    public final int action;
    public final CommonReviewListActivity activity;

    public ReviewProgressTask(CommonReviewListActivity commonReviewListActivity, int action) {
        this.action = action;
        this.activity = commonReviewListActivity;
    }

    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                this.activity.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
