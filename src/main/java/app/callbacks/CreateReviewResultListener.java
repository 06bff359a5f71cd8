/*
 * Receives the outcome of a review creation request and hands a success task or a failure task to
 * the review-creation activity's UI thread, so follow-up work runs on the main thread whichever
 * thread delivers the result.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import app.shopify.api.ResultCallback;

import com.belrito.base.activity.CommonCreateReviewListActivity;

public class CreateReviewResultListener implements ResultCallback {

    public final CommonCreateReviewListActivity activity;

    public CreateReviewResultListener(final CommonCreateReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final boolean success, @Nullable final Object... result) {
        if (success) {
            activity.runOnUiThread(new androidx.constraintlayout.helper.widget.TargetTask(this));
        } else {
            activity.runOnUiThread(new androidx.appcompat.widget.a_2(this));
        }
    }
}
