/*
 * Shows the "link" argument in a JavaScript-enabled web view; page loading, scrolling and the four
 * buttons are handled by helper classes that each receive this fragment and can reach its public
 * fields. Back and open-in-browser share one listener class, and forward and share share another;
 * the int argument picks which action each instance takes. refreshNavigation and showBottomBar are
 * public so such helpers can update the controls. Without a link argument the web view stays
 * blank.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.R;
import com.belrito.base.view.ObservableWebView;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;

/**
 * A link page in a web view with back, forward, share and open-in-browser buttons; store links (products, collections, blogs) open in the app.
 */
public class CommonUrlFragment extends BaseFragment {

    public ObservableWebView webView;
    public ImageView backButton, forwardButton;
    public View bottomBar, contentLayout;
    public ShopneyProgressBar progressBar;
    /**
     * The initializer applies only to overlayVisible, so bottomBarHidden starts false.
     */
    public boolean bottomBarHidden, overlayVisible = true;
    public long animationDuration = 300;
    public final ArrayList<String> handledUrls = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_url, container, false);
        webView = view.findViewById(R.id.webView);
        backButton = view.findViewById(R.id.backIv);
        forwardButton = view.findViewById(R.id.forwardIv);
        bottomBar = view.findViewById(R.id.bottomBar);
        contentLayout = view.findViewById(R.id.contentLayout);
        progressBar = view.findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new app.checkout2.UrlWebClient(this));
        webView.setScrollListener(new app.callback.CallbackDispatcher(this));
        backButton.setOnClickListener(new app.checkout2.UrlNavClickListener(this, 1));
        forwardButton.setOnClickListener(new app.checkout2.UrlActionClickListener(this, 1));
        view.findViewById(R.id.shareIv).setOnClickListener(new app.checkout2.UrlActionClickListener(this, 0));
        view.findViewById(R.id.browserIv).setOnClickListener(new app.checkout2.UrlNavClickListener(this, 0));
        String url = args().getString("link");
        // With no "link" argument nothing is loaded.
        if (url != null) {
            webView.loadUrl(url);
        }
        return view;
    }

    /** Enables back and forward by the web view's history. */
    public void refreshNavigation() {
        // Reads the history at the moment of the call, so the buttons are only as current as the
        // last call.
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
    }

    public void showBottomBar() {
        // The flag and the visibility are changed together so they do not disagree.
        bottomBarHidden = false;
        bottomBar.setVisibility(View.VISIBLE);
    }
}
