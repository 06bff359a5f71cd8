/*
 * Relays page load events of a WebView to the UI thread of the footer detail fragment's activity:
 * page start posts a DispatchRunnable and page finish posts a TargetTask, each given this client.
 * When the fragment has no activity nothing is posted, but the WebViewClient superclass is still
 * called.
 */
package app.checkout2;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.fragment.CommonFooterDetailFragment;

import app.support.DispatchRunnable;

public class FooterWebViewClient extends WebViewClient {
    public final CommonFooterDetailFragment fragment;

    public FooterWebViewClient(CommonFooterDetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new androidx.constraintlayout.helper.widget.TargetTask(this));
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new DispatchRunnable(this));
        }
        super.onPageStarted(view, url, favicon);
    }
}
