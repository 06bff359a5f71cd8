/*
 * Fills a product screen's rating row from a review summary lookup. onResult ignores a failed
 * lookup. On success it shows the row on the UI thread, writes the count and the average, and
 * makes the row open the review list for the current product.
 */
package detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shopify.api.ResultCallback;
import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import model.ProductReviewSummary;

/**
 * Shows a product's review summary: on success the rating row appears with the average rating and
 * "(count)", and a tap on it opens the product's review list; a failure leaves it hidden with "(0)".
 */
public class ReviewLoader implements ResultCallback {
    public final Activity activity;
    public final LinearLayout ratingLayout;
    public final TextView countText;
    public final MaterialRatingBar ratingBar;

    public ReviewLoader(Activity activity, LinearLayout ratingLayout, TextView countText, MaterialRatingBar ratingBar) {
        this.activity = activity;
        this.ratingLayout = ratingLayout;
        this.countText = countText;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onResult(boolean success, Object... resultData) {
        if (!success) {
            return;
        }
        // resultData[0] must be a ProductReviewSummary, or the cast throws.
        final ProductReviewSummary summary = (ProductReviewSummary) resultData[0];
        // The view changes are posted to the UI thread, so the lookup can report from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Number count = summary.reviewCount;
                Number average = summary.averageRating;
                ratingLayout.setVisibility(View.VISIBLE);
                // A null count shows as "(0)", and a count of 12 shows as "(12)". A null average
                // sets the bar to 0.
                countText.setText("(" + (count == null ? 0 : count.longValue()) + ")");
                ratingBar.setRating(average == null ? 0f : average.floatValue());
                // The cast needs activity to be a Theme3ProductDetailActivity. The product id is
                // read when the row is tapped, not when the summary arrived.
                ratingLayout.setOnClickListener(v -> activity.startActivity(new Intent(activity, CommonReviewListActivity.class)
                        .putExtra("productId", ((Theme3ProductDetailActivity) activity).getProductId())));
            }
        });
    }
}
