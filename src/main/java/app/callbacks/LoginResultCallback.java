package app.callbacks;

import com.belrito.base.activity.CommonLoginActivity;

import app.login.LoginSuccessTask;
import app.shopify.api.LegacyResultCallback;
import app.support.DispatchRunnable;

/**
 * Result callback for login operations.
 */
public final class LoginResultCallback implements LegacyResultCallback {

    public final int kind;
    public final CommonLoginActivity activity;

    public LoginResultCallback(CommonLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, Object[] args) {
        // Kind 0 handles a login result directly; any other kind passes success to LoginResultTask
        // with code 0.
        switch (kind) {
            case 0:
                CommonLoginActivity act0 = activity;
                if (success) {
                    act0.runOnUiThread(new LoginSuccessTask(act0, args));
                } else {
                    // A failure posts two tasks, both on the UI thread and run in posting order.
                    act0.runOnUiThread(new LoginProgressTask(act0, 1));
                    act0.runOnUiThread(new DispatchRunnable(act0));
                }
                break;
            default:
                CommonLoginActivity act1 = activity;
                act1.runOnUiThread(new LoginResultTask(act1, success, 0));
                break;
        }
    }
}
