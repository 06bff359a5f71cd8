/*
 * Forwards a basket item result to the activity's UI thread as a BasketItemResultTask that carries
 * success, flag and the result arguments.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;

import app.shopify.api.LegacyResultCallback;

/**
 * Result callback for basket item operations.
 */
public final class BasketItemCallback implements LegacyResultCallback {

    public final int kind;
    public final CommonBasketActivity activity;
    public final boolean flag;

    public BasketItemCallback(CommonBasketActivity activity, boolean flag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResult(boolean success, Object[] args) {
        switch (kind) {
            // The mode is inverted: kind 0 passes 1 to the task, and every other kind, for example
            // 2, passes 0.
            case 0:
                activity.runOnUiThread(new BasketItemResultTask(activity, success, flag, args, 1));
                break;
            default:
                activity.runOnUiThread(new BasketItemResultTask(activity, success, flag, args, 0));
                break;
        }
    }
}
