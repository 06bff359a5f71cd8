/*
 * Reacts to pages finishing in the checkout WebView built for the address screen. When the URL
 * reaches the payment or shipping_method step, it hides the progress bar and calls
 * onCheckoutStepLoaded with an empty string. At the contact_information step it runs script that
 * clicks the delivery-pickup element. The script's result comes back through PickupClickCallback,
 * which posts work to the UI thread.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.support.DispatchRunnable;
import com.belrito.base.activity.CommonChooseAdressActivity;

public class CheckoutWebViewClient extends WebViewClient {
    public final CommonChooseAdressActivity activity;

    public CheckoutWebViewClient(CommonChooseAdressActivity commonChooseAdressActivity) {
        this.activity = commonChooseAdressActivity;
    }

    public void onPageFinished(WebView webView, String url) {
        Log.i("finishUrl", url);
        // These checks run in order, so a URL containing both a payment or shipping_method step
        // and contact_information is handled only as loaded.
        if (url.contains("step=payment") || url.contains("step=shipping_method")) {
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.onCheckoutStepLoaded("");
        } else if (url.contains("step=contact_information")) {
            // The script clicks the element with id checkout_id_delivery-pickup.
            // evaluateJavascript delivers the script's result to the callback later, not inline.
            this.activity.checkoutWebView.evaluateJavascript("document.querySelector(\"#checkout_id_delivery-pickup\").click()", new PickupClickCallback());
        }
        super.onPageFinished(webView, url);
    }

    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    public class PickupClickCallback implements ValueCallback {
        // lets ScriptResultCallback reach the enclosing client
        public final CheckoutWebViewClient owner = CheckoutWebViewClient.this;

        @Override
        public void onReceiveValue(Object obj) {
            // The script's value is not read. A DispatchRunnable wrapping this callback is posted
            // to the activity's UI thread.
            owner.activity.runOnUiThread(new DispatchRunnable(this));
        }
    }
}
