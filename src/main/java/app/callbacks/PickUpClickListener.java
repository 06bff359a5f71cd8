/*
 * Click handler for the pick-up screen that loads a javascript: URL into the web view to press a
 * button in the checkout page's shipping address section. The button is found by one long CSS
 * path, so the click only lands while the page keeps that exact layout.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonPickUpActivity;

public class PickUpClickListener implements View.OnClickListener {
    final CommonPickUpActivity activity;

    public PickUpClickListener(CommonPickUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // clicks the third button of the shipping address section on the page
        this.activity.webView.loadUrl("javascript:document.querySelector('body > div > div > div > main > div.step > form > div.step__sections > div.section.section--shipping-address > div.section__content > div > ul > li:nth-child(3) > button').click()");
    }
}
