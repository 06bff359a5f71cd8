/*
 * Runnable that handles the answer to adding one variant on the product detail tab screen. On
 * success it stores quantity 1 of the formatted variant in the basket, posts a basket update and
 * opens the basket screen. On failure it gives the product, the variant and the attempt count back
 * to addToBasket. Unlike CustomizeCheckoutRunnable, it takes string IDs and leaves the activity
 * open beneath the basket.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.DetailTabDescriptionActivity;
import com.belrito.base.util.BelritoUtils;

import app.events.BasketUpdateEvent;

public final class DetailTabAddRunnable implements Runnable {
    public final int attempt;
    public final DetailTabDescriptionActivity activity;
    public final String variantId;
    public final String productId;
    public final boolean success;

    public DetailTabAddRunnable(DetailTabDescriptionActivity activity, boolean success,
                                               String variantId, String productId, int attempt) {
        this.activity = activity;
        this.success = success;
        this.variantId = variantId;
        this.productId = productId;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        boolean added = this.success;
        int attemptCount = this.attempt;
        // The progress view is hidden before either branch, so it is gone whatever the outcome.
        activity.getProgressView().setVisibility(View.GONE);
        if (added) {
            BasketHelper.addItem(1, BelritoApplication.instance, BelritoUtils.formatVariantId(variantId)).post(new BasketUpdateEvent());
            Class<?> activityClass = BelritoUtils.getActivityClass("basket", false);
            activity.startActivity(new Intent(activity.getActivityContext(),
                    activityClass));
            return;
        }
        activity.addToBasket(productId, variantId, attemptCount);
    }
}
