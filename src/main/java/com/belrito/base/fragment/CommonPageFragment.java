/*
 * Shows a store page found by the handle in the menuId argument. onCreateView enables JavaScript
 * in an ObservableWebView and sends its scroll events to a CallbackDispatcher built with this
 * page. It then queries the storefront for page(handle:...) with id, handle, title, body and
 * onlineStoreUrl. On success, while the page is still added, a TaskRunnable runs with the page's
 * id. showBottomBar shows the bar again and clears bottomBarHidden.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.ObservableWebView;

import app.shopify.api.ArticleFetchCallback;
import app.tasks.TaskRunnable;
import graphimpl.QueryCallImpl;
import graphql.QueryField;

/**
 * A store page (Shopify page, by the handle in menuId) in a web view with a bottom bar that hides while scrolling down.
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
        String handle = args().getString("menuId");
        com.shopify.buy3.b_2.e8_2 query = com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(), root -> {
            root.b("page");
            root.a.append("(handle:");
            // The handle is written into the query text as a quoted string; a missing menuId
            // argument leaves it null.
            QueryField.appendQuotedString(root.a, handle);
            root.a.append("){id,handle,title,body,onlineStoreUrl}");
        });
        ((QueryCallImpl) BelritoApplication.instance.getGraphClient().query(query)).enqueue(new ArticleFetchCallback((success, results) -> {
            // isAdded stops work once the page has been removed before the answer arrives; a
            // failed answer does nothing.
            if (success && isAdded()) {
                // Only the id of the first result, cast to Page, is passed on.
                new TaskRunnable(this, ((app.model.Page) results[0]).getId()).run();
            }
        }, 2));
        return view;
    }

    public void showBottomBar() {
        // Clears the flag together with making the bar visible, so the two stay in step.
        bottomBarHidden = false;
        bottomBar.setVisibility(View.VISIBLE);
    }
}
