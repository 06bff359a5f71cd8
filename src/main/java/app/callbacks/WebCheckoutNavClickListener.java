/*
 * Click handler for the web checkout screen. Action 0 moves the web view forward when it has
 * forward history and otherwise does nothing; any other action runs the activity's back-press
 * handling.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonWebCheckoutActivity;

public final class WebCheckoutNavClickListener implements View.OnClickListener {
    public final int action;
    public final CommonWebCheckoutActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                if (this.activity.webView.canGoForward()) {
                    this.activity.webView.goForward();
                }
                break;
            }
            default: {
                this.activity.onBackPressed();
                break;
            }
        }
    }

    public WebCheckoutNavClickListener(CommonWebCheckoutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
