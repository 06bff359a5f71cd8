package com.belrito.base.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.view.ShopneyProgressBar;

/**
 * The storefront web checkout of the checkout in a web view (it becomes the current checkout, whose thank-you page
 * CheckoutWebViewClient watches); its bar goes back (in the page, else out), to the previous or next page, shares the
 * page's address or opens it in the browser.
 */
public class CommonWebCheckoutActivity extends BelritoBaseActivity {

    public WebView webView;
    public ShopneyProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_checkout);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new app.checkout.CheckoutWebViewClient(this, progressBar));
        // The second argument picks the listener's action, so one class serves two buttons with 0
        // and 1.
        findViewById(R.id.backBtn).setOnClickListener(new app.callbacks.CheckoutNavClickListener(this, 0));
        findViewById(R.id.navBackBtn).setOnClickListener(new app.callbacks.WebCheckoutNavClickListener(this, 1));
        findViewById(R.id.pageBackBtn).setOnClickListener(new app.callbacks.WebCheckoutShareClickListener(this, 0));
        findViewById(R.id.forwardBtn).setOnClickListener(new app.callbacks.WebCheckoutNavClickListener(this, 0));
        findViewById(R.id.shareBtn).setOnClickListener(new app.callbacks.WebCheckoutShareClickListener(this, 1));
        findViewById(R.id.browserBtn).setOnClickListener(new app.callbacks.CheckoutNavClickListener(this, 1));
        // This is set before the page loads so that CheckoutWebViewClient watches the checkout
        // shown here.
        BelritoApplication.instance.currentCheckout = BelritoApplication.instance.checkout;
        // With no checkout or no web address the web view stays blank.
        if (BelritoApplication.instance.checkout != null && BelritoApplication.instance.checkout.getWebUrl() != null) {
            webView.loadUrl(String.valueOf(BelritoApplication.instance.checkout.getWebUrl()));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps back in the page history. The screen closes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
