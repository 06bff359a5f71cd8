/*
 * Opens the "url" extra in an ObservableWebView with JavaScript on and sends its scroll changes to
 * CallbackDispatcher. backBtn leaves the screen. backIv and forwardIv step through the web view's
 * own history, and shareIv offers the current address as plain text through a chooser.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import com.belrito.base.R;
import com.belrito.base.view.ObservableWebView;

/**
 * A showcase link opened in a web view, with a navigation bar (back, forward, share) that hides while scrolling down and an optional banner.
 */
public class CommonShowcaseUrlActivity extends BelritoBaseActivity {

    public ObservableWebView webView;
    public View navigationLayout, bannerView;
    public boolean isHidingNavigation, isBannerShown;
    public long animationDuration = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_showcase_url);
        webView = findViewById(R.id.webView);
        navigationLayout = findViewById(R.id.navigationLayout);
        bannerView = findViewById(R.id.bannerView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load inside this web view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnScrollChangedListener(new app.dispatch.CallbackDispatcher(this));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.backIv).setOnClickListener(v -> webView.goBack());
        findViewById(R.id.forwardIv).setOnClickListener(v -> webView.goForward());
        findViewById(R.id.shareIv).setOnClickListener(v -> startActivity(android.content.Intent.createChooser(new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, webView.getUrl()), null)));
        String url = getIntent().getStringExtra("url");
        // Without a url extra the web view stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void showNavigation() {
        // The flag is cleared in the same call that makes the bar visible, so the two stay in
        // step.
        isHidingNavigation = false;
        navigationLayout.setVisibility(View.VISIBLE);
    }
}
