/*
 * Click handler for the pick-up screen that presses the page element with id continue_button by
 * loading a javascript: URL into the web view; no result comes back to the app.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonPickUpActivity;

public class PickUpContinueClickListener implements View.OnClickListener {
    final CommonPickUpActivity activity;

    public PickUpContinueClickListener(CommonPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.webView.loadUrl("javascript:document.querySelector('#continue_button').click()");
    }
}
