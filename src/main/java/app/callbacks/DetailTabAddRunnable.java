package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.DetailTabDescriptionActivity;
import com.belrito.base.util.BelritoUtils;

import app.events.BasketUpdateEvent;

/**
 * Runs after a single add to basket on the detail tab screen.
 */
public final class DetailTabAddRunnable implements Runnable {
    public final int attempt;
    public final DetailTabDescriptionActivity activity;
    public final String variantId;
    public final String productId;
    public final boolean success;

    public DetailTabAddRunnable(DetailTabDescriptionActivity detailTabDescriptionActivity, boolean success,
                                               String variantId, String productId, int attempt) {
        this.activity = detailTabDescriptionActivity;
        this.success = success;
        this.variantId = variantId;
        this.productId = productId;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        DetailTabDescriptionActivity detailTabDescriptionActivity = this.activity;
        boolean added = this.success;
        String str = this.variantId;
        String str2 = this.productId;
        int attemptCount = this.attempt;
        // The progress view is hidden before either branch.
        detailTabDescriptionActivity.getProgressView().setVisibility(View.GONE);
        if (added) {
            // One unit is stored and the basket update posted; unlike the customize screen, this
            // one does not finish.
            BasketHelper.addItem(1, BelritoApplication.instance, BelritoUtils.formatVariantId(str)).f(new BasketUpdateEvent());
            Class<?> activityClass = BelritoUtils.getActivityClass("basket", false);
            detailTabDescriptionActivity.startActivity(new Intent(detailTabDescriptionActivity.getActivityContext(),
                    activityClass));
            return;
        }
        // On failure the add is retried with the same ids and attempt count.
        detailTabDescriptionActivity.addToBasket(str2, str, attemptCount);
    }
}
