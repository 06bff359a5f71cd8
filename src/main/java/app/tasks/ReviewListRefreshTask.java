package app.tasks;

import com.belrito.base.activity.CommonReviewListActivity;
import io.swagger.client.model.ProductReviewResponseWrapper;
import java.util.List;

/** Shows a loaded page of reviews on the review list (results[0] is the page) and counts them as shown. */
public final class ReviewListRefreshTask implements Runnable {
    public final CommonReviewListActivity activity;
    public final Object[] results;

    public ReviewListRefreshTask(CommonReviewListActivity activity, Object[] results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void run() {
        // results[0] must be the page wrapper; any other type throws ClassCastException.
        List reviews = ((ProductReviewResponseWrapper) results[0]).b();
        // Counted before addReviews, so the count already includes this page while addReviews
        // runs.
        activity.shownReviewCount += reviews.size();
        activity.addReviews(reviews);
    }
}
