/*
 * Forwards a submission result either to a basket activity or to a review list adapter, together
 * with a value and a flag captured at construction. The basket path passes success, message and
 * notify flag to a save task on the UI thread. The adapter path records the review on success and
 * queues an update task, or queues a dispatch task on failure. Both adapter tasks run on the UI
 * thread of the hosting review list activity.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.base.adapter.ReviewListAdapter;

import app.shopify.api.ResultCallback;
import app.support.DispatchRunnable;

import io.swagger.client.model.ProductReview;

import java.util.Objects;

public final class ReviewSubmitCallback implements ResultCallback {
    public final int type;
    public final Object target;
    /**
     * Holds the message String for type 0 and the ProductReview for type 1.
     */
    public final Object value;
    public final boolean flag;

    @Override
    public final void onResult(boolean success, final Object[] results) {
        switch (this.type) {
            case 0:
                CommonBasketActivity basketActivity = (CommonBasketActivity) this.target;
                String successMessage = (String) this.value;
                boolean notifyBackInStock = this.flag;
                basketActivity.runOnUiThread(new ReviewSaveTask(basketActivity, success, successMessage, notifyBackInStock));
                break;
            default:
                final ReviewListAdapter adapter = (ReviewListAdapter) this.target;
                final ProductReview r = (ProductReview) this.value;
                boolean like = this.flag;
                // A null adapter fails here rather than at the context access below.
                Objects.requireNonNull(adapter);
                // Both branches cast the adapter's context to CommonReviewListActivity, so the
                // adapter must have been created with that activity.
                if (success) {
                    // Adds the review's d() value to the static set shared by every adapter, and
                    // does so before the UI task is queued.
                    ReviewListAdapter.processedReviewIds.add(r.d());
                    ((CommonReviewListActivity) adapter.context).runOnUiThread(new ActionTask(adapter, like, r));
                } else
                    ((CommonReviewListActivity) adapter.context).runOnUiThread(new DispatchRunnable(adapter));
                break;
        }
    }

    public ReviewSubmitCallback(CommonBasketActivity commonBasketActivity, String message, boolean notify) {
        this.type = 0;
        this.target = commonBasketActivity;
        this.value = message;
        this.flag = notify;
    }

    public ReviewSubmitCallback(ReviewListAdapter reviewListAdapter, ProductReview productReview, boolean like) {
        this.type = 1;
        this.target = reviewListAdapter;
        this.value = productReview;
        this.flag = like;
    }
}
