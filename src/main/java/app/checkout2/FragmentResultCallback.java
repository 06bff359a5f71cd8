/*
 * Delivers a ResultCallback result to the main thread for one of two fragments. Kind is fixed by
 * the constructor used, 0 for a CommonNotificationFragment and 1 for a LoyaltyLionFragment, so the
 * cast in onResult matches the stored object. The notification path posts an ActionTask carrying
 * the success flag and data to a main-looper Handler, which needs no activity. The loyalty path
 * posts a BasketRefreshTask through the activity and drops the result when the fragment has no
 * activity.
 */
package app.checkout2;

import android.os.Handler;
import android.os.Looper;

import com.belrito.base.fragment.CommonNotificationFragment;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;

import app.callbacks.ActionTask;
import app.callbacks.BasketRefreshTask;
import app.runtime.KotlinIntrinsics;
import app.shopify.api.ResultCallback;

public final class FragmentResultCallback implements ResultCallback {
    public final int kind;
    public final Object fragment;

    @Override
    public final void onResult(boolean success, Object[] data) {
        switch (kind) {
            case 0: {
                CommonNotificationFragment notificationFragment = (CommonNotificationFragment) fragment;
                int requestCode = CommonNotificationFragment.REQUEST_CODE;
                KotlinIntrinsics.checkNotNullParameter(notificationFragment, "this$0");
                new Handler(Looper.getMainLooper()).post(new ActionTask(success, notificationFragment, data));
                break;
            }
            default: {
                LoyaltyLionFragment loyaltyLionFragment = (LoyaltyLionFragment) this.fragment;
                int requestCode = LoyaltyLionFragment.REQUEST_CODE;
                if (loyaltyLionFragment.getActivity() != null) {
                    loyaltyLionFragment.getActivity().runOnUiThread(new BasketRefreshTask(loyaltyLionFragment, success));
                }
                break;
            }
        }
    }

    public FragmentResultCallback(CommonNotificationFragment fragment) {
        kind = 0;
        this.fragment = fragment;
    }

    public FragmentResultCallback(LoyaltyLionFragment fragment) {
        kind = 1;
        this.fragment = fragment;
    }
}
