/*
 * Runnable that handles the answer to adding one variant on the customize product screen, and it
 * dismisses the progress dialog first. On success it stores quantity 1 of the formatted variant ID
 * in the basket, posts a basket update, opens the basket screen and closes the product screen. On
 * failure it gives the product, the variant and the attempt count back to addToBasket.
 */
package app.callbacks;

import android.content.Intent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.util.BelritoUtils;

import app.events.BasketUpdateEvent;

public final class CustomizeCheckoutRunnable implements Runnable {
    public final CustomizeProductDetailActivity activity;
    public final boolean success;
    public final long variantId;
    public final long productId;
    public final int attempt;

    public CustomizeCheckoutRunnable(CustomizeProductDetailActivity activity,
                                                    boolean success, long variantId, long productId, int attempt) {
        this.activity = activity;
        this.success = success;
        this.variantId = variantId;
        this.productId = productId;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        boolean added = this.success;
        long variant = this.variantId;
        long product = this.productId;
        int attemptCount = this.attempt;
        activity.progressDialog.dismiss();
        if (added) {
            // The numeric variant ID is turned into text because formatVariantId and the basket
            // key take strings.
            BasketHelper.addItem(1, BelritoApplication.instance, BelritoUtils.formatVariantId(String.valueOf(variant)))
                    .post(new BasketUpdateEvent());
            Class<?> activityClass = BelritoUtils.getActivityClass("basket", false);
            activity.startActivity(new Intent(activity, activityClass));
            // finish after startActivity takes the product screen off the back stack, so Back from
            // the basket skips it.
            activity.finish();
        } else {
            activity.addToBasket(product, variant, attemptCount);
        }
    }
}
