/*
 * Shows a footer page by loading the link argument into a web view whose page events go to a
 * FooterWebViewClient built with this page; the footer and loading views are held in fields.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.R;

/**
 * A page from the store footer (policy, about) in a web view.
 */
public class CommonFooterDetailFragment extends BaseFragment {

    public WebView contentView;
    public View footerView, loadingView;
    public int minScrollY;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_footer_detail, container, false);
        contentView = view.findViewById(R.id.webView);
        footerView = view.findViewById(R.id.footerLayout);
        loadingView = view.findViewById(R.id.loadingView);
        // Set before loadUrl, so the client already handles the first load.
        contentView.setWebViewClient(new app.checkout2.FooterWebViewClient(this));
        String url = args().getString("link");
        // Without a link argument, the web view is left blank.
        if (url != null) {
            contentView.loadUrl(url);
        }
        return view;
    }
}
