package com.belrito.base.fragment.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.R;

import com.belrito.base.fragment.BaseFragment;

/**
 * The loyalty programme page (LoyaltyLion) in a web view.
 */
public class LoyaltyLionFragment extends BaseFragment {

    public static final int REQUEST_CODE = 700;
    public WebView webView;
    public View loadingView;

    /** Page load of the loyalty web view. */
    public static class PageLoadListener {
        public final LoyaltyLionFragment outer;

        public PageLoadListener(LoyaltyLionFragment fragment) {
            this.outer = fragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loyalty_lion, container, false);
        webView = view.findViewById(R.id.webView);
        loadingView = view.findViewById(R.id.loadingView);
        webView.getSettings().setJavaScriptEnabled(true);
        return view;
    }
}
