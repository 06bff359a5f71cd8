/*
 * Handles a review page response. The progress bar is hidden every time. On success it advances
 * currentPage, stores the total count, posts a list refresh and may request another page. A new
 * request is made only while fewer reviews than the page limit have arrived.
 */
package app.callbacks;

import com.belrito.base.activity.CommonReviewListActivity;

import app.shopify.api.ResultCallback;
import app.tasks.ReviewListRefreshTask;
import io.swagger.client.model.ProductReviewResponseWrapper;

public final class ReviewResponseCallback implements ResultCallback {
    public final CommonReviewListActivity activity;
    /**
     * Added to this response's size; the sum becomes the offset of the follow-up request.
     */
    public final int pageOffset;

    public ReviewResponseCallback(CommonReviewListActivity commonReviewListActivity, int pageOffset) {
        this.activity = commonReviewListActivity;
        this.pageOffset = pageOffset;
    }

    @Override
    public final void onResult(boolean success, Object[] results) {
        CommonReviewListActivity commonReviewListActivity = this.activity;
        int offset = this.pageOffset;
        commonReviewListActivity.runOnUiThread(new ReviewProgressTask(commonReviewListActivity, 1));
        // On failure nothing changes beyond the hidden progress bar.
        if (success) {
            // currentPage is incremented before loadReviews is called, so a follow-up request asks
            // for the next page.
            commonReviewListActivity.currentPage++;
            commonReviewListActivity.totalReviewCount = ((ProductReviewResponseWrapper) results[0]).a();
            commonReviewListActivity.runOnUiThread(new ReviewListRefreshTask(commonReviewListActivity, results));
            int size = ((ProductReviewResponseWrapper) results[0]).b().size() + offset;
            long remaining = commonReviewListActivity.totalReviewCount - commonReviewListActivity.shownReviewCount;
            // a page holds at most ten reviews
            long pageLimit = remaining > 9 ? 10 : remaining;
            // Example: total 25 and shown 20 give remaining 5, so the limit is 5. A size of 3
            // requests the next page with offset 3, while a size of 5 stops.
            if (size < pageLimit) {
                commonReviewListActivity.loadReviews(commonReviewListActivity.currentPage, size);
            }
        }
    }
}
