/*
 * Handles review list clicks by action code. Code 0 calls handleActionClick; any other code opens
 * CommonCreateReviewListActivity for this activity's product.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.activity.CommonReviewListActivity;

public final class ReviewListClickListener implements View.OnClickListener {
    public final int action;
    public final CommonReviewListActivity activity;

    public ReviewListClickListener(CommonReviewListActivity commonReviewListActivity, int action) {
        this.action = action;
        this.activity = commonReviewListActivity;
    }

    public final void onClick(View view) {
        CommonReviewListActivity commonReviewListActivity = this.activity;
        switch (action) {
            case 0:
                commonReviewListActivity.handleActionClick();
                return;
            default:
                // The productId extra copies the review list's own productId, so the create screen
                // gets the same product.
                Intent intent = new Intent(commonReviewListActivity, CommonCreateReviewListActivity.class);
                intent.putExtra("productId", commonReviewListActivity.productId);
                commonReviewListActivity.startActivity(intent);
                return;
        }
    }
}
