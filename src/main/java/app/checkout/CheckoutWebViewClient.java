/*
 * Drives a checkout WebView and reacts as pages start, finish and request navigation. Page events
 * hide the progress bar, scroll once to a configured selector, close the screen on the cart page,
 * and either fetch the checkout after the thank-you page or load product variants while
 * `checkoutLoaded` is false. Link requests go to the Alipay app, to in-app product, collection,
 * account or blog screens when in-app link handling is enabled, or to the system for non-web
 * schemes. `scrollCount`, `alipayReturning`, `checkoutLoaded` and `visitedUrls` carry state
 * between these callbacks.
 */
package app.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.ShopneyProgressBar;
import app.shopify.api.ShopifyRequests;
import app.bus.EventDispatcher;
import events.CheckoutUpdateEvent;
import graph.QueryCall;
import graphimpl.QueryCallImpl;
import queries.CheckoutQuery;
import belrito.action.CheckoutSyncAction;
import app.checkout2.ShippingDispatchTask;
import app.callbacks.UrlListMatcher;
import app.callbacks.UrlMatcher;

import java.util.ArrayList;

public class CheckoutWebViewClient extends TranslationController {
    public static final int DEFAULT_FLAG = 0;
    public Activity activity;
    public boolean checkoutLoaded = false;
    public String cartUrl = "https://" + AppSession.getShopInfo(io.realm.n0_2.b0()).getDomain() + "/cart";
    public int scrollCount = DEFAULT_FLAG;
    public boolean alipayReturning = false;
    public ArrayList<String> visitedUrls = new ArrayList<>();
    public ShopneyProgressBar progressBar;

    public CheckoutWebViewClient(Activity activity, ShopneyProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    /**
     * With checkout events enabled, an update event is posted whether or not the checkout has
     * loaded. Otherwise `ShippingDispatchTask` runs on the UI thread, and only while
     * `checkoutLoaded` is still false.
     */
    public final void refreshCart() {
        if (AppSession.getAppConfig(io.realm.n0_2.b0()).isCheckoutEventEnabled()) {
            EventDispatcher.getDefault().post(new CheckoutUpdateEvent());
        } else if (!checkoutLoaded) {
            activity.runOnUiThread(new ShippingDispatchTask(this));
        }
    }

    /**
     * With no current checkout or no id, nothing is queried. Otherwise `CheckoutQuery` is
     * enqueued, and its result goes to a `CheckoutSyncAction` that holds this client.
     */
    public final void fetchCheckout() {
        com.shopify.buy3.b_2.x0_2 checkout = BelritoApplication.instance.currentCheckout;
        if (checkout == null || checkout.getId() == null) {
            return;
        }
        QueryCall queryCall = BelritoApplication.instance.getGraphClient().queryGraph(com.shopify.buy3.b_2.b(CheckoutQuery.INSTANCE));
        CheckoutSyncAction action = new CheckoutSyncAction(this);
        ((QueryCallImpl) queryCall).enqueue(action);
    }

    /**
     * The current activity is finished before the orders screen starts. The "from" extra is
     * "review" when `reviewMode` is true and "order" otherwise.
     */
    public final void update() {
        activity.finish();
        Intent intent = new Intent(activity, BelritoUtils.getActivityClass(BelritoUtils.getOrdersScreenType(), true));
        intent.putExtra("from", BelritoApplication.instance.reviewMode.booleanValue() ? "review" : "order");
        activity.startActivity(intent);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.GONE);
        // Reaching the payment-method step resets the counter, so the scroll below runs again on
        // that step.
        if (url.contains("step=payment_method")) {
            scrollCount = DEFAULT_FLAG;
        }
        // The scroll is done only while the counter is 0, and the counter is raised right after.
        // Each page therefore gets at most one scroll until the counter is reset.
        if (scrollCount == 0) {
            String scrollSelector = AppSession.getAppConfig(io.realm.n0_2.b0()).getCheckoutScrollSelector();
            if (scrollSelector != null && !TextUtils.isEmpty(scrollSelector)) {
                // The selector names either a class (".name") or an element id ("#name")
                if (scrollSelector.startsWith(".")) {
                    // `replaceFirst` takes a regex, and "." matches any character, so the first
                    // character is dropped. With ".order-summary" this gives "order-summary".
                    view.loadUrl("javascript:scrollTo(0,document.getElementsByClassName('" + scrollSelector.replaceFirst(".", "") + "')[0].offsetTop);");
                } else {
                    // Any selector not starting with "." is treated as an id. The first "#" is
                    // removed, so "#total" gives "total", and a selector with no "#" is used
                    // unchanged.
                    view.loadUrl("javascript:scrollTo(0,document.getElementById('" + scrollSelector.replaceFirst("#", "") + "').offsetTop);");
                }
                scrollCount++;
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        if (url.contains("https://mclient.alipay.com")) {
            alipayReturning = true;
            new Handler().postDelayed(new FlagResetTask(this, 0), 5000);
        }
        // No return follows `finish`, so the thank-you and variant checks below still run for the
        // cart URL.
        if (url.equals(cartUrl)) {
            activity.finish();
        }
        // Variants are loaded only when the URL is not a thank-you page, the checkout has an id
        // and `checkoutLoaded` is false.
        if (url.contains("thank_you")) {
            fetchCheckout();
        } else if (BelritoApplication.instance.currentCheckout != null && BelritoApplication.instance.currentCheckout.getId() != null && !checkoutLoaded) {
            ShopifyRequests.loadProductVariants(BelritoApplication.instance.currentCheckout.getId(), new MainThreadCallback(this));
        }
        super.onPageStarted(view, url, bitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        // The Alipay scheme is sent to the system with ACTION_VIEW, and any failure, such as no
        // app to handle it, is ignored. This branch has no return of its own, so the result comes
        // from the superclass call at the end.
        if (UrlMatcher.containsKeyword(webResourceRequest, "alipays://platformapi/startApp") && !alipayReturning) {
            Uri url = webResourceRequest.getUrl();
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(url);
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        } else if (URLUtil.isNetworkUrl(webResourceRequest.getUrl().toString())) {
            // With in-app link handling off, web links fall through to the superclass result.
            if (AppSession.getAppConfig(io.realm.n0_2.b0()).isInAppLinkHandlingEnabled()) {
                // Products are checked first, then collections, then login, register and blogs. A
                // URL already in `visitedUrls` skips the product and collection branches and can
                // still match the later keywords.
                if (BelritoUtils.hasPathSegment(webResourceRequest.getUrl(), "products") && !UrlListMatcher.matchesAnyUrl(webResourceRequest, visitedUrls)) {
                    String lastPathSegment = webResourceRequest.getUrl().getLastPathSegment();
                    DeepLinkNavigator.openProduct(activity, lastPathSegment, webResourceRequest.getUrl().toString(), visitedUrls, null, false);
                    return true;
                } else if (BelritoUtils.hasPathSegment(webResourceRequest.getUrl(), "collections") && !UrlListMatcher.matchesAnyUrl(webResourceRequest, visitedUrls)) {
                    String collectionSegment = webResourceRequest.getUrl().getLastPathSegment();
                    DeepLinkNavigator.openCollection(activity, collectionSegment, webResourceRequest.getUrl().toString(), visitedUrls, null, false);
                    return true;
                } else if (UrlMatcher.containsKeyword(webResourceRequest, "/account/login")) {
                    DeepLinkNavigator.openLogin(activity);
                    return true;
                } else if (UrlMatcher.containsKeyword(webResourceRequest, "/account/register")) {
                    DeepLinkNavigator.openRegister(activity);
                    return true;
                } else if (UrlMatcher.containsKeyword(webResourceRequest, "/blogs")) {
                    BelritoUtils.openBlogLink(webResourceRequest.getUrl(), activity, Boolean.FALSE);
                    return true;
                }
            }
        } else {
            // Schemes `URLUtil` does not treat as network URLs, such as "tel:" or "mailto:", go to
            // the system. Returning true keeps the WebView from loading them, even when starting
            // the activity fails.
            Uri externalUrl = webResourceRequest.getUrl();
            try {
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                viewIntent.setData(externalUrl);
                activity.startActivity(viewIntent);
            } catch (Exception ignored) {
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, webResourceRequest);
    }
}
