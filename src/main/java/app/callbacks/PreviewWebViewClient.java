/*
 * WebViewClient for the preview screen. It shows the loading view as each page starts. When a page
 * finishes, it reports the page's current address to the app through the JavaScript object named
 * android. Links whose address contains product, order or discount go to the app's deep-link
 * handling instead of the web view.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.activity.CommonPreviewWebViewActivity;
import com.belrito.base.util.BelritoUtils;

public class PreviewWebViewClient extends WebViewClient {
    final CommonPreviewWebViewActivity activity;

    public PreviewWebViewClient(CommonPreviewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Needs a JavaScript interface registered on the web view under the name android; this
        // class does not register one.
        webView.loadUrl("javascript:window.android.onUrlChange(window.location.href);");
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        this.activity.loadingView.setVisibility(View.VISIBLE);
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Each test is a plain substring check on the whole URL, so a path such as /products/x
        // matches "product".
        if (UrlMatcher.containsKeyword(webResourceRequest, "product") ||
                UrlMatcher.containsKeyword(webResourceRequest, "order") ||
                UrlMatcher.containsKeyword(webResourceRequest, "discount")) {
            String url = webResourceRequest.getUrl().toString();
            BelritoUtils.openDeepLink(activity, url);
            // Returning true keeps the web view from loading the link itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
