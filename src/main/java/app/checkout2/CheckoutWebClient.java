/*
 * Watches page loads in the shipping fragment's WebView and reacts to the checkout step named in
 * each finished URL. When a payment or shipping-method step finishes, it hides the host activity's
 * progress view and posts a ReviewEvent tagged "shipping" on the default EventBus. When the
 * contact-information step finishes, it runs a script that clicks the element with id
 * checkout_id_delivery-pickup. The inner FragmentHolder receives that script's result and queues a
 * follow-up task on the activity's UI thread. It also exposes this client to
 * ShippingReadyCallback.
 */
package app.checkout2;

import org.greenrobot.eventbus.EventBus;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.events.ReviewEvent;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

public class CheckoutWebClient extends WebViewClient {

    public final CommonShippingFragment shippingFragment;

    public CheckoutWebClient(CommonShippingFragment shippingFragment) {
        this.shippingFragment = shippingFragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Every exception from the steps below is caught and ignored, so a null url or a bad cast
        // ends the handler quietly and skips super.onPageFinished.
        try{
            Log.i("finishUrl", url);
            // These are plain substring tests on the whole URL, so a query such as ?step=payment
            // matches here and step=contact_information only reaches the next branch.
            if ((url.contains("step=payment") || url.contains("step=shipping_method"))) {
                // A detached fragment has no activity to update, so the method returns before the
                // cast, also skipping super.onPageFinished.
                if(shippingFragment.getActivity() == null){
                    return;
                }
                ((CommonCheckoutActivity) shippingFragment.getActivity()).progressView.setVisibility(View.GONE);
                EventBus.getDefault().post(new ReviewEvent("shipping"));
            }
            else if (url.contains("step=contact_information")) {
                if(shippingFragment.webView != null){
                    // evaluateJavascript hands the script's result to the FragmentHolder on the UI
                    // thread.
                    shippingFragment.webView.evaluateJavascript("document.querySelector(\"#checkout_id_delivery-pickup\").click()", new FragmentHolder());
                }
            }
            super.onPageFinished(view, url);
        } catch (Exception e){
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    // Receives the result of the pickup-option click script
    public class FragmentHolder implements ValueCallback<String> {
        /**
         * Lets code that holds only this holder, such as ShippingReadyCallback, reach
         * shippingFragment.
         */
        public final CheckoutWebClient owner = CheckoutWebClient.this;

        @Override
        public void onReceiveValue(String value) {
            // The script's value is not read; the follow-up task is queued only while the fragment
            // still has an activity.
            if(shippingFragment.getActivity() != null) {
                shippingFragment.getActivity().runOnUiThread(new androidx.constraintlayout.helper.widget.TargetTask(this));
            }
        }
    }
}
