package com.belrito.base.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;

import app.callbacks.DetailTabAddRunnable;
import app.callbacks.DetailTabCallback;
import app.checkout.AlertDialogHelper;
import app.checkout.DialogResultListener;
import app.shopify.api.AppConfigLoader;
import app.shopify.api.ShopifyRequests;
import graphsupport.AddressInput;
import resources.StringIds;

/**
 * A product description tab (title and html) full screen; links in it open products and collections.
 */
public class DetailTabDescriptionActivity extends BaseProductDetailActivity {

    public static int m;
    public WebView webView;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tab_description);
        webView = findViewById(R.id.webView);
        progressView = findViewById(R.id.progressView);
        ((TextView) findViewById(R.id.titleTv)).setText(getIntent().getStringExtra("title"));
        webView.setWebViewClient(linkClient);
        // With a null base URL the page loads as about:blank, so relative links in the html have
        // no host.
        webView.loadDataWithBaseURL(null, BelritoUtils.buildHtmlPage(this, getIntent().getStringExtra("html")), "text/html", "UTF-8", null);
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }

    public View getProgressView() {
        return progressView;
    }

    /**
     * A product or collection link is looked up by its handle while the progress view shows, and
     * DetailTabCallback opens its screen; an add-to-basket link (/cart/add?id=variant) adds the
     * variant of the tab's product; any other link opens its address.
     */
    @Override
    public void openDescriptionLink(Uri uri) {
        // The handle is the last path segment; /products/red-shirt gives "red-shirt".
        String handle = uri.getLastPathSegment();
        // The add link is tested first, so it is never read as a product or collection link.
        if (uri.toString().contains("/cart/add")) {
            // The product comes from the intent's "productId" and the variant from the link's id
            // parameter. Counting starts at 0.
            addToBasket(getIntent().getStringExtra("productId"), uri.getQueryParameter("id"), 0);
        } else if (BelritoUtils.hasPathSegment(uri, "products")) {
            progressView.setVisibility(View.VISIBLE);
            // Products are looked up through AppConfigLoader and collections through
            // ShopifyRequests. Both answer to the same DetailTabCallback.
            AppConfigLoader.loadProductsByTag(handle, new DetailTabCallback(this, handle, 0));
        } else if (BelritoUtils.hasPathSegment(uri, "collections")) {
            progressView.setVisibility(View.VISIBLE);
            ShopifyRequests.loadProductsByTag(handle, new DetailTabCallback(this, handle, 0));
        } else {
            openUri(uri);
        }
    }

    /**
     * Loads the product again, then DetailTabAddRunnable adds one of the variant and opens the
     * basket, or tries again; after three tries the error shows.
     */
    public void addToBasket(String productId, String variantId, int attemptCount) {
        // Starting from 0 allows three loads. The progress view is hidden before the warning
        // shows.
        if (attemptCount >= 3) {
            progressView.setVisibility(View.GONE);
            new AlertDialogHelper(this).showWarningDialog(getString(StringIds.ann_error_has_occured), getString(StringIds.button_title_ok), null, false);
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        AppConfigLoader.loadProduct(new AddressInput(BelritoUtils.toProductId(productId)), new DialogResultListener() {
            @Override
            public void onComplete(boolean success) {
                // The answer may arrive off the UI thread. attemptCount + 1 carries the count into
                // any retry.
                runOnUiThread(new DetailTabAddRunnable(DetailTabDescriptionActivity.this, success, variantId, productId, attemptCount + 1));
            }
        });
    }
}
