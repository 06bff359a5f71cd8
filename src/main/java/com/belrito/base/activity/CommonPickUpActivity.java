/*
 * Loads the current checkout's web URL into a WebView with JavaScript enabled. Page events go to a
 * PickUpWebViewClient and continue-button clicks to a PickUpContinueClickListener, both given this
 * activity.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;

/**
 * Pick-up point choice of the web checkout.
 */
public class CommonPickUpActivity extends BelritoBaseActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_pick_up);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new app.callbacks.PickUpWebViewClient(this));
        findViewById(R.id.continueBtn).setOnClickListener(new app.callbacks.PickUpContinueClickListener(this));
        // With no checkout, or no web URL on it, nothing is loaded and the WebView stays blank.
        if (BelritoApplication.instance.checkout != null && BelritoApplication.instance.checkout.getWebUrl() != null) {
            webView.loadUrl(String.valueOf(BelritoApplication.instance.checkout.getWebUrl()));
        }
    }
}
