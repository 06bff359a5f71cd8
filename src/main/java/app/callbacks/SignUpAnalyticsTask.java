/*
 * Runs on the sign-up screen. Kind 0 re-enables the sign-up button and hides the progress bar. Any
 * other kind records sign-up analytics, then either creates a checkout with the entered
 * credentials when opened from loyalty, or queues SignUpFinishTask to close the flow.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.belrito.base.activity.CommonSignUpActivity;

import app.shopify.api.ShopifyRequests;
import com.belrito.base.model.TrackingEvent;
import com.belrito.base.util.AnalyticsManager;

/**
 * Runnable tracking analytics and completing signup flow.
 */
public final class SignUpAnalyticsTask implements Runnable {

    public final int kind;
    public final CommonSignUpActivity activity;

    public SignUpAnalyticsTask(CommonSignUpActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.signUpButton.setEnabled(true);
                activity.progressBar.setVisibility(View.GONE);
                break;
            default:
                if (!TextUtils.isEmpty(activity.from)
                        && "basket".equals(activity.from)) {
                    AnalyticsManager.getInstance().logEvent("signup");
                }
                AnalyticsManager am = AnalyticsManager.getInstance();
                // The manager's shared currentEvent is overwritten in place, so eventValue is
                // cleared to keep a value left by an earlier event from being sent with this one.
                TrackingEvent event = am.currentEvent;
                event.eventType = TrackingEvent.EventType.SIGNUP.toString();
                event.eventSource = TrackingEvent.EventSource.APPLICATION.toString();
                event.platform = "ANDROID";
                event.eventValue = null;
                am.sendEvent(event);
                if (!TextUtils.isEmpty(activity.from)
                        && activity.from.equals("loyalty")) {
                    ShopifyRequests.createCheckout(
                            String.valueOf(activity.emailText.getText()),
                            String.valueOf(activity.passwordText.getText()),
                            new androidx.core.view.a_2(activity));
                } else {
                    // Kind 1 of SignUpFinishTask either navigates for a serviceManager origin or
                    // sets the result and finishes.
                    activity.runOnUiThread(new SignUpFinishTask(activity, 1));
                }
                break;
        }
    }
}
