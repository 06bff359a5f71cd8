package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.R;
import com.belrito.base.view.ObservableWebView;

/**
 * A store page (Shopify page) in a web view with a bottom bar that hides while scrolling down.
 */
public class CommonPageFragment extends BaseFragment {

    public static int screenId;
    public app.model.Page page;
    public ObservableWebView webView;
    public View bottomBar, contentLayout;
    public boolean bottomBarHidden, overlayVisible = true;
    public long animationDuration = 300;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_page, container, false);
        webView = view.findViewById(R.id.webView);
        bottomBar = view.findViewById(R.id.bottomBar);
        contentLayout = view.findViewById(R.id.contentLayout);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollListener(new app.callback.CallbackDispatcher(this));
        page = app.checkout.CacheHelper.findPage(args().getString("link"));
        if (page != null) {
            webView.loadUrl(com.belrito.base.util.AppUtils.buildPageUrl(page.getUrl(), true));
        }
        return view;
    }

    public void showBottomBar() {
        bottomBarHidden = false;
        bottomBar.setVisibility(View.VISIBLE);
    }
}
