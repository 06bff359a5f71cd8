/*
 * Routes the outcome of a basket request either to a basket screen (kind 0) or to a checkout
 * callback (kind 1), depending on which constructor built it. On success, kind 0 picks guest
 * checkout, customer checkout or a basket refresh; on failure it runs an error task. Kind 1 hands
 * everything to a task run on the owner's UI thread.
 */
package app.callbacks;

import android.text.TextUtils;

import app.checkout.CacheHelper;
import app.shopify.api.ResultCallback;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

/**
 * Callback handler for basket operations.
 */
public final class BasketCallback implements ResultCallback {

    /**
     * Only the constructors set this, so it always matches the runtime type held in activity, and
     * the casts in onResult line up with it.
     */
    public final int kind;
    public final Object activity;
    public final boolean flag;

    public BasketCallback(CommonBasketActivity activity, boolean flag) {
        this.kind = 0;
        this.activity = activity;
        this.flag = flag;
    }

    public BasketCallback(CommonBasketActivity.CheckoutCallback callback, boolean flag) {
        this.kind = 1;
        this.activity = callback;
        this.flag = flag;
    }

    @Override
    public void onResult(boolean success, Object[] args) {
        switch (kind) {
            case 0:
                CommonBasketActivity basketActivity = (CommonBasketActivity) activity;
                boolean isCheckout = flag;
                if (success) {
                    if (!BelritoApplication.instance.isLoggedIn()) {
                        // The guest token is created once and kept on the application instance, so
                        // later guest checkouts reuse the same value.
                        if (TextUtils.isEmpty(BelritoApplication.instance.guestToken)) {
                            BelritoApplication.instance.guestToken = BelritoApplication.instance.createGuestToken();
                        }
                        basketActivity.openGuestCheckout(BelritoApplication.instance.guestToken, true);
                    } else if (!BelritoApplication.instance.isWebCheckoutEnabled()
                            && CacheHelper.getCustomer() != null) {
                        // Reached only when the user is logged in, web checkout is off and a
                        // customer is cached. This call and the guest checkout call run on the
                        // callback's thread, while the refresh and failure branches go through
                        // runOnUiThread.
                        basketActivity.openCustomerCheckout(
                                CacheHelper.getCustomer(), isCheckout);
                    } else {
                        basketActivity.runOnUiThread(
                                new BasketRefreshTask(basketActivity, 0));
                    }
                } else {
                    basketActivity.runOnUiThread(
                            new BasketActionTask(basketActivity, 3));
                }
                break;
            default:
                CommonBasketActivity.CheckoutCallback callback = (CommonBasketActivity.CheckoutCallback) activity;
                boolean checkout = flag;
                callback.owner.runOnUiThread(new BasketCheckoutTask(
                        callback, success, checkout, args));
                break;
        }
    }
}
