/*
 * Sends a login result to the login activity's UI thread. Kind 0 runs LoginSuccessTask with the
 * result arguments on success, and any other kind passes only the success flag to LoginResultTask.
 */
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
        switch (kind) {
            case 0:
                if (success) {
                    activity.runOnUiThread(new LoginSuccessTask(activity, args));
                } else {
                    // On failure two tasks are queued in this order, so LoginProgressTask runs
                    // before DispatchRunnable; runOnUiThread runs them at once if the call is
                    // already on the UI thread.
                    activity.runOnUiThread(new LoginProgressTask(activity, 1));
                    activity.runOnUiThread(new DispatchRunnable(activity));
                }
                break;
            default:
                activity.runOnUiThread(new LoginResultTask(activity, success, 0));
                break;
        }
    }
}
