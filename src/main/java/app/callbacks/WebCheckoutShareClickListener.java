/*
 * Click handler for the web checkout screen. Action 0 moves the web view back when it has back
 * history. Any other action shares the current page URL as plain text through a chooser titled
 * "Sharing Options".
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonWebCheckoutActivity;

public final class WebCheckoutShareClickListener implements View.OnClickListener {
    public final int action;
    public final CommonWebCheckoutActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                if (this.activity.webView.canGoBack()) {
                    this.activity.webView.goBack();
                }
                break;
            }
            default: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, activity.webView.getUrl());
                activity.startActivity(Intent.createChooser(intent, "Sharing Options"));
                break;
            }
        }
    }

    public WebCheckoutShareClickListener(CommonWebCheckoutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
