/*
 * Posts the outcome of a basket product request to the activity's UI thread. Kind 0 reloads
 * through BasketReloadTask, and any other kind hands success and arguments to BasketErrorTask.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;

import app.shopify.api.LegacyResultCallback;

/**
 * Result callback for basket product operations.
 */
public final class BasketUiCallback implements LegacyResultCallback {

    public final int kind;
    public final CommonBasketActivity activity;

    public BasketUiCallback(CommonBasketActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object[] args) {
        switch (kind) {
            case 0:
                // Success and args are ignored here, so the reload runs after both successful and
                // failed calls.
                activity.runOnUiThread(new BasketReloadTask(activity, 0));
                break;
            default:
                activity.runOnUiThread(
                        new BasketErrorTask(activity, success, args));
                break;
        }
    }
}
