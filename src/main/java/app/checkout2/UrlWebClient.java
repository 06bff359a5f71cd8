/*
 * Sends links from a general WebView to native screens and keeps the fragment's back, forward and
 * progress controls in step with the page. When the cached app settings enable in-app routing,
 * onPageStarted and shouldOverrideUrlLoading match the URL against login, register, cart, product,
 * collection and blog paths. They open the matching screen through DeepLinkRouter, IntentHelper or
 * BelritoUtils, and other URLs load in the WebView. Non-network URLs and Play Store or Maps links
 * are handed to the system with ACTION_VIEW. The fragment's handledUrls list is passed to
 * DeepLinkRouter, and a product or collection URL already in it is not routed to that screen
 * again.
 */
package app.checkout2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.belrito.base.fragment.CommonUrlFragment;
import com.belrito.base.util.BelritoUtils;

import app.callbacks.UrlListMatcher;
import app.callbacks.UrlMatcher;
import app.checkout.CacheHelper;
import app.checkout.DeepLinkRouter;
import app.resources.ColorIds;
import app.support.IntentHelper;

public class UrlWebClient extends WebViewClient {

    public final CommonUrlFragment urlFragment;

    public UrlWebClient(CommonUrlFragment fragment) {
        this.urlFragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The settings are read from the cache on every page start, so a change to the routing
        // switch applies to the next load.
        if (CacheHelper.getAppSettings(io.realm.n0_2.b0()).isInAppRoutingEnabled()) {
            // A routed URL opens its native screen without calling super, tinting the controls or
            // showing the progress bar.
            if(url.contains("/account/login")){
                DeepLinkRouter.openLogin(urlFragment);
            }
            else  if(url.contains("/account/register")){
                DeepLinkRouter.openRegister(urlFragment);
            }
            else  if(url.contains("/cart")){
                Context context = urlFragment.getFragmentContext();
                IntentHelper.startActivity(context, BelritoUtils.getActivityClass("basket", false));

            } else if(BelritoUtils.hasPathSegment(Uri.parse(url), "products") && !urlFragment.handledUrls.contains(url)){
                String handle = Uri.parse(url).getLastPathSegment();
                DeepLinkRouter.openProduct(urlFragment.getActivity(), handle, url, urlFragment.handledUrls, urlFragment.webView, false);
            } else if(BelritoUtils.hasPathSegment(Uri.parse(url), "collections") && !urlFragment.handledUrls.contains(url)){
                String handle = Uri.parse(url).getLastPathSegment();
                DeepLinkRouter.openCollection(urlFragment.getActivity(), handle, url, urlFragment.handledUrls, urlFragment.webView, false);
            } else if(url.contains("/blogs")){
                BelritoUtils.openBlog(Uri.parse(url), urlFragment.getFragmentContext(), false);
            } else {
                // Only pages that are not routed reach super and the control updates.
                super.onPageStarted(view, url, favicon);
                // Back and forward icons are tinted with color_26 when a move is possible, with
                // refreshNavigation called first, and with base_selected when it is not.
                if (urlFragment.webView.canGoBack()) {
                    urlFragment.refreshNavigation();
                    urlFragment.backButton.setColorFilter(ContextCompat.getColor(urlFragment.getContext(), ColorIds.color_26), PorterDuff.Mode.SRC_IN);
                } else {
                    urlFragment.backButton.setColorFilter(ContextCompat.getColor(urlFragment.getContext(), ColorIds.base_selected), PorterDuff.Mode.SRC_IN);
                }
                if (urlFragment.webView.canGoForward()) {
                    urlFragment.refreshNavigation();
                    urlFragment.forwardButton.setColorFilter(ContextCompat.getColor(urlFragment.getContext(), ColorIds.color_26), PorterDuff.Mode.SRC_IN);
                } else {
                    urlFragment.forwardButton.setColorFilter(ContextCompat.getColor(urlFragment.getContext(), ColorIds.base_selected), PorterDuff.Mode.SRC_IN);
                }
                // Shown here and hidden again in onPageFinished.
                urlFragment.progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            // With routing disabled, every page gets the same control updates as the branch above.
            super.onPageStarted(view, url, favicon);
            if (urlFragment.webView.canGoBack()) {
                urlFragment.refreshNavigation();
                urlFragment.backButton.setColorFilter(ContextCompat.getColor(urlFragment.getContext(), ColorIds.color_26), PorterDuff.Mode.SRC_IN);
            } else {
                urlFragment.backButton.setColorFilter(ContextCompat.getColor(urlFragment.getContext(), ColorIds.base_selected), PorterDuff.Mode.SRC_IN);
            }
            if (urlFragment.webView.canGoForward()) {
                urlFragment.refreshNavigation();
                urlFragment.forwardButton.setColorFilter(ContextCompat.getColor(urlFragment.getContext(), ColorIds.color_26), PorterDuff.Mode.SRC_IN);
            } else {
                urlFragment.forwardButton.setColorFilter(ContextCompat.getColor(urlFragment.getContext(), ColorIds.base_selected), PorterDuff.Mode.SRC_IN);
            }
            urlFragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hides the progress bar on every finished load, including routed ones that never showed
        // it.
        urlFragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Only http and https URLs outside the Play Store and Maps prefixes stay in this branch;
        // anything else, such as a tel: or mailto: link, goes to the system in the else branch.
        if (URLUtil.isNetworkUrl(request.getUrl().toString()) && !request.getUrl().toString().startsWith("https://play.google.com/") && !request.getUrl().toString().startsWith("https://maps.app.goo") && !request.getUrl().toString().startsWith("https://maps.google.com")) {
            if (CacheHelper.getAppSettings(io.realm.n0_2.b0()).isInAppRoutingEnabled()) {
                // A /cart/add request is absorbed: returning true stops the WebView from loading
                // it, and no screen opens. It is tested before the broader /cart check, which
                // would otherwise send it to the basket screen.
                if(UrlMatcher.containsKeyword(request, "/cart/add")){
                    return true;
                } else if(BelritoUtils.hasPathSegment(request.getUrl(), "products") && !UrlListMatcher.matchesAnyUrl(request, urlFragment.handledUrls)){
                    String handle = request.getUrl().getLastPathSegment();
                    DeepLinkRouter.openProduct(urlFragment.getActivity(), handle, request.getUrl().toString(), urlFragment.handledUrls, urlFragment.webView, false);
                    // Returning true keeps the WebView on its current page while the native screen
                    // opens.
                    return true;
                } else if(BelritoUtils.hasPathSegment(request.getUrl(), "collections") && !UrlListMatcher.matchesAnyUrl(request, urlFragment.handledUrls)){
                    String handle = request.getUrl().getLastPathSegment();
                    DeepLinkRouter.openCollection(urlFragment.getActivity(), handle, request.getUrl().toString(), urlFragment.handledUrls, urlFragment.webView, false);
                    return true;
                }
                else if(UrlMatcher.containsKeyword(request, "/account/login")){
                    DeepLinkRouter.openLogin(urlFragment);
                    return true;
                }
                else if(UrlMatcher.containsKeyword(request, "/account/register")){
                    DeepLinkRouter.openRegister(urlFragment);
                    return true;
                }
                else if(UrlMatcher.containsKeyword(request, "/cart")){
                    Context context = urlFragment.getFragmentContext();
                    IntentHelper.startActivity(context, BelritoUtils.getActivityClass("basket", false));
                    return true;

                }
                else if(UrlMatcher.containsKeyword(request, "/blogs")){
                    BelritoUtils.openBlog(request.getUrl(), urlFragment.getFragmentContext(), false);
                    return true;
                }
            }
            // Not routed in-app above: let the WebView handle it.
            return super.shouldOverrideUrlLoading(view, request);
        } else {
            // Failures such as no app for the scheme are ignored, and true is still returned so
            // the WebView never loads the URL itself.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(request.getUrl());
                urlFragment.startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        }
    }
}
