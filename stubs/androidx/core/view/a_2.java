package androidx.core.view;

import android.content.Intent;
import android.view.View;

import app.callbacks.ActionTask;
import app.callbacks.SignUpFinishTask;
import app.shopify.api.AppConfigLoader;
import app.shopify.api.LegacyResultCallback;
import app.shopify.api.OperationCallback;

import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.util.AppUtils;

/**
 * Stand-in for an outlined lambda: one callback for several screens, chosen by the constructor.
 * Sign-up (loyalty) finishes once the sign-in request answers; the loader's retry loads the app
 * config again; the layout updater runs its update; the forgot-password result goes to the screen's
 * ActionTask; after login the home screen opens, or for a sign-in from the chat ("type" main) the chat (LoginResultTask mode 1).
 */
public final class a_2 implements Runnable, LegacyResultCallback, OperationCallback {
    public final int kind;
    public final Object target;

    public a_2(CommonSignUpActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public a_2(AppConfigLoader loader) {
        this.kind = 1;
        this.target = loader;
    }

    public a_2(layout.LayoutUpdater updater) {
        this.kind = 2;
        this.target = updater;
    }

    public a_2(CommonForgotPasswordActivity activity) {
        this.kind = 3;
        this.target = activity;
    }

    public a_2(CommonLoginActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                AppConfigLoader.fetchAppConfig((AppConfigLoader) target, 0);
                return;
            case 2:
                ((layout.LayoutUpdater) target).update();
                return;
            case 4: {
                CommonLoginActivity activity = (CommonLoginActivity) target;
                if ("main".equals(activity.getIntent().getStringExtra("type"))) {
                    activity.runOnUiThread(new app.callbacks.LoginResultTask(activity, true, 1));
                    return;
                }
                activity.progressLayout.setVisibility(View.GONE);
                activity.startActivity(new Intent(activity, AppUtils.findActivityClass(AppUtils.getHomeScreenType(), true)));
                activity.finish();
                return;
            }
            default:
                onResult(true);
        }
    }

    @Override
    public void onResult(boolean success, Object... results) {
        switch (kind) {
            case 0: {
                CommonSignUpActivity activity = (CommonSignUpActivity) target;
                activity.runOnUiThread(new SignUpFinishTask(activity, 1));
                return;
            }
            case 3: {
                CommonForgotPasswordActivity activity = (CommonForgotPasswordActivity) target;
                activity.runOnUiThread(new ActionTask(activity, success, results));
                return;
            }
            default:
                run();
        }
    }
}
