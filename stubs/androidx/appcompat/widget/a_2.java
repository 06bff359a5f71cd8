package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.callbacks.CreateReviewResultListener;
import app.checkout.AlertDialogHelper;
import app.checkout2.QuickAddClickListener;
import app.checkout2.ShippingReadyCallback;
import app.resources.StringIds;
import app.shopify.api.AppConfigLoader;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.theme3.activity.Theme3MainActivity;

/**
 * Stand-in for an outlined lambda: one Runnable for several screens, chosen
 * by the constructor. A failed review shows the error alert; after an opened link the screen
 * closes; a quick-add click is retried; the pending shipping reload runs and ends its progress;
 * a saved profile closes its screen; the showcase load is finished, and once no start-up load
 * but the late collections is pending the loader goes on to the
 * currency set-up and home; the loaded drawer menu gets its adapter; the reset-password OK closes
 * the screen.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(CreateReviewResultListener listener) {
        this.kind = 0;
        this.target = listener;
    }

    public a_2(Context context) {
        this.kind = 1;
        this.target = context;
    }

    public a_2(QuickAddClickListener listener) {
        this.kind = 2;
        this.target = listener;
    }

    public a_2(ShippingReadyCallback callback) {
        this.kind = 3;
        this.target = callback;
    }

    public a_2(CommonEditProfileFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    public a_2(AppConfigLoader loader) {
        this.kind = 5;
        this.target = loader;
    }

    public a_2(Theme3MainActivity activity) {
        this.kind = 6;
        this.target = activity;
    }

    public a_2(CommonForgotPasswordActivity activity) {
        this.kind = 7;
        this.target = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Activity activity = ((CreateReviewResultListener) target).activity;
                new AlertDialogHelper(activity).showWarningDialog(activity.getString(StringIds.ann_error_has_occured), activity.getString(StringIds.button_title_ok), null, false);
                return;
            }
            case 1:
                if (target instanceof Activity) {
                    ((Activity) target).finish();
                }
                return;
            case 2:
                ((QuickAddClickListener) target).onClick(null);
                return;
            case 3: {
                CommonShippingFragment fragment = ((ShippingReadyCallback) target).holder.owner.shippingFragment;
                fragment.reloadPending = false;
                if (fragment.webView != null) {
                    fragment.webView.reload();
                }
                if (fragment.getActivity() != null) {
                    ((CommonCheckoutActivity) fragment.getActivity()).progressView.setVisibility(View.GONE);
                }
                return;
            }
            case 4: {
                CommonEditProfileFragment fragment = (CommonEditProfileFragment) target;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
                return;
            }
            case 5: {
                AppConfigLoader loader = (AppConfigLoader) target;
                // the showcase load is finished; home follows once nothing but the late collection
                // loads (reported to home by sendLateLoadedEvent) is pending
                loader.pendingTasks.remove("showcase");
                java.util.ArrayList<String> blocking = new java.util.ArrayList<>(loader.pendingTasks);
                blocking.remove("collection");
                // launchHome finishes the loader's screen, so home opens once
                if (blocking.isEmpty() && AppConfigLoader.appContext != null
                        && !((android.app.Activity) AppConfigLoader.appContext).isFinishing()) {
                    new app.shopify.api.CurrencySetupCallback(loader, 0).onResult("OK");
                }
                return;
            }
            case 6: {
                Theme3MainActivity activity = (Theme3MainActivity) target;
                activity.menuAdapter = new adapters.MenuAdapter(activity, activity.menuItems);
                activity.menuListView.setAdapter(activity.menuAdapter);
                return;
            }
            default:
                ((CommonForgotPasswordActivity) target).finish();
        }
    }
}
