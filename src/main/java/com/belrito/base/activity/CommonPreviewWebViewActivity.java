package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.belrito.base.R;

/**
 * A web page shown while previewing a store; app links open in the app.
 */
public class CommonPreviewWebViewActivity extends BelritoBaseActivity {

    public WebView webView;
    public View loadingView;

    /** The page's "android" bridge: told the address of each finished page, it hides the loading view. */
    public static class PreviewWebViewClient {
        /**
         * Kept so the bridge can post work to the activity's UI thread.
         */
        public final CommonPreviewWebViewActivity this$0;

        public PreviewWebViewClient(CommonPreviewWebViewActivity activity) {
            this.this$0 = activity;
        }

        /**
         * Only methods annotated like this are callable from page script.
         */
        @android.webkit.JavascriptInterface
        public void onUrlChange(String url) {
            // Bridge methods run on a WebView thread, not the UI thread, so hiding the loading
            // view is posted.
            this$0.runOnUiThread(new app.support.DispatchRunnable(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_preview_web_view);
        webView = findViewById(R.id.webView);
        loadingView = findViewById(R.id.loadingView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new app.callbacks.PreviewWebViewClient(this));
        // Every page loaded in this view can reach the bridge as "android".
        webView.addJavascriptInterface(new PreviewWebViewClient(this), "android");
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra, nothing is loaded.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
