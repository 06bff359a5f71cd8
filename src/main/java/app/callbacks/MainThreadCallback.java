/*
 * Routes a ResultCallback result to one of five kinds of target and moves the follow-up work onto
 * the main thread. Each constructor fixes the target together with a type tag. onResult switches
 * on the tag and casts the stored target back. Activity targets use runOnUiThread, and the other
 * targets are posted to a main-looper Handler. The cast is correct only because each constructor
 * pairs its tag with its own parameter type.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import app.shopify.api.AppConfigLoader;
import app.shopify.api.ResultDispatcherTask;
import app.shopify.api.ResultCallback;
import app.shopify.api.StartupTimerTask;

import app.callbacks.BasketRefreshTask;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import java.util.Objects;

public final class MainThreadCallback implements ResultCallback {
    // Selects which kind of target the result is forwarded to
    public final int type;
    /**
     * Held as Object so one field serves all five constructors; it is read only through the cast
     * matching type.
     */
    public final Object target;

    @Override
    public final void onResult(final boolean success, final Object... results) {
        switch (this.type) {
            case 0:
                CommonBasketActivity basketActivity = (CommonBasketActivity) this.target;
                // Only the success flag reaches the basket task; the results array is dropped.
                basketActivity.runOnUiThread(new BasketRefreshTask(basketActivity, success));
                break;
            case 1:
                CommonChooseAdressActivity addressActivity = (CommonChooseAdressActivity) this.target;
                addressActivity.runOnUiThread(new ActionTask(addressActivity, success, results));
                break;
            case 2:
                AppConfigLoader loader = (AppConfigLoader) this.target;
                // A null loader fails here, before anything is posted, rather than later inside
                // the posted task.
                Objects.requireNonNull(loader);
                new Handler(Looper.getMainLooper()).post(new ActionTask(loader, success, results));
                break;
            case 3:
                ResultDispatcherTask dispatcher = (ResultDispatcherTask) this.target;
                Objects.requireNonNull(dispatcher);
                // Neither the success flag nor the results reach the startup task; only the
                // dispatcher itself is passed on.
                new Handler(Looper.getMainLooper()).post(new StartupTimerTask(dispatcher));
                break;
            // Tag 4, set only by the product-detail constructor, is handled here.
            default:
                Theme3ProductDetailActivity productActivity = (Theme3ProductDetailActivity) this.target;
                productActivity.runOnUiThread(new ActionTask(productActivity, success, results));
                break;
        }
    }

    public MainThreadCallback(CommonBasketActivity commonBasketActivity) {
        this.type = 0;
        this.target = commonBasketActivity;
    }

    public MainThreadCallback(CommonChooseAdressActivity commonChooseAdressActivity) {
        this.type = 1;
        this.target = commonChooseAdressActivity;
    }

    public MainThreadCallback(AppConfigLoader appConfigLoader) {
        this.type = 2;
        this.target = appConfigLoader;
    }

    public MainThreadCallback(ResultDispatcherTask resultDispatcherTask) {
        this.type = 3;
        this.target = resultDispatcherTask;
    }

    public MainThreadCallback(Theme3ProductDetailActivity theme3ProductDetailActivity) {
        this.type = 4;
        this.target = theme3ProductDetailActivity;
    }
}
