/*
 * Runnable with two jobs that share one set of untyped fields, and each constructor fixes its own
 * mode. Mode 0 handles the answer to adding customized items on the product screen. On success it
 * puts every selected item into the basket, posts a basket update, opens the basket screen and
 * closes the product screen; on failure it gives the same items and count back to addAllToBasket.
 * Mode 1 counts the answers in a batch through a shared AtomicInteger. When the count reaches the
 * total, it refreshes the basket and tells the listener.
 */
package app.callbacks;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.util.BelritoUtils;

import app.checkout.DialogResultListener;
import app.events.BasketUpdateEvent;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class CustomizeCartRunnable implements Runnable {
    // 0: finish adding the selected items to the basket, 1: count a finished request
    public final int mode;
    /**
     * Holds the activity in mode 0 and the counter in mode 1, while data holds the item list or
     * the listener; the casts in run rely on the constructor that set the mode.
     */
    public final Object target;
    public final boolean success;
    public final Object data;
    public final int count;

    public CustomizeCartRunnable(CustomizeProductDetailActivity activity, boolean success,
                                                ArrayList products, int productsCount) {
        // The mode is fixed here rather than passed in, so the casts for mode 0 in run match the
        // objects this constructor stores.
        this.mode = 0;
        this.target = activity;
        this.success = success;
        this.data = products;
        this.count = productsCount;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CustomizeProductDetailActivity activity = (CustomizeProductDetailActivity) this.target;
                boolean added = this.success;
                ArrayList items = (ArrayList) this.data;
                int productsCount = this.count;
                // The progress dialog is dismissed first, whatever the outcome.
                activity.progressDialog.dismiss();
                if (added) {
                    for (CustomizeProductDetailActivity.SelectedItem item
                            : (ArrayList<CustomizeProductDetailActivity.SelectedItem>) items) {
                        // Each variant ID passes through formatVariantId before it is used as a
                        // basket key, just like the single-item path in CustomizeCheckoutRunnable.
                        BelritoApplication.instance.putBasketItem(
                                BelritoUtils.formatVariantId(CustomizeProductDetailActivity.SelectedItem.getVariantId(item)),
                                item.getQuantity());
                    }
                    EventBus.getDefault().post(new BasketUpdateEvent());
                    Class<?> activityClass = BelritoUtils.getActivityClass("basket", false);
                    activity.startActivity(new Intent(activity, activityClass));
                    activity.finish();
                } else {
                    activity.addAllToBasket(items, productsCount);
                }
                return;
            default:
                AtomicInteger counter = (AtomicInteger) this.target;
                boolean succeeded = this.success;
                int total = this.count;
                DialogResultListener listener = (DialogResultListener) this.data;
                // One counter is shared by every runnable of a batch. Example: with a total of 3,
                // the answer that brings the counter to 3 refreshes the basket and calls the
                // listener, and answers that leave it at 1 or 2 just return.
                counter.getAndIncrement();
                if (succeeded) {
                    if (counter.get() == total) {
                        BelritoApplication.instance.refreshBasket();
                        listener.onComplete(true);
                        return;
                    }
                    return;
                } else if (counter.get() == total) {
                    // A last answer that failed still reports true, and the basket is refreshed for
                    // the answers before it.
                    BelritoApplication.instance.refreshBasket();
                    listener.onComplete(true);
                    return;
                } else {
                    return;
                }
        }
    }

    public CustomizeCartRunnable(AtomicInteger counter, boolean succeeded, int total, DialogResultListener listener) {
        this.mode = 1;
        this.target = counter;
        this.success = succeeded;
        this.count = total;
        this.data = listener;
    }
}
