package com.belrito.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;

import java.util.ArrayList;

/**
 * A product customized with a design tool (Zakeke): the tool runs in a web view, whose page calls the screen through
 * its bridge (ProductDetailHost), and its chosen items are added to the basket.
 */
public class CustomizeProductDetailActivity extends BaseProductDetailActivity {

    public AlertDialog progressDialog;
    /** Basket requests still running for the design. */
    public int pendingRequestCount;
    public WebView webView;
    public String productHandle;

    /** Options answered by the design tool. */
    public static class OptionsCallback {
        public final CustomizeProductDetailActivity activity;

        public OptionsCallback(CustomizeProductDetailActivity activity) {
            this.activity = activity;
        }
    }

    /** A product variant chosen in the design tool (numeric ids). */
    public static class SelectedItem {
        public String productId;
        public String variantId;
        public int quantity = 1;

        public static String getVariantId(SelectedItem item) {
            return item.variantId;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_product_detail);
        productHandle = getIntent().getStringExtra("productHandle");
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is added before loadUrl because the page only sees the "Android" object on
        // pages loaded after it is added. It needs JavaScript enabled, as set above.
        webView.addJavascriptInterface(new ProductDetailHost(new OptionsCallback(this)), "Android");
        // The dialog must exist before the page loads, because the bridge can start basket
        // requests that show it.
        progressDialog = BelritoUtils.createLoadingDialog(this);
        findViewById(R.id.backBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** Shows the tool's options to choose from. */
    public static void showOptions(CustomizeProductDetailActivity activity, ArrayList options, Object callback) {
        activity.sessionOptions = options;
    }

    public ArrayList sessionOptions;

    public Object selectedOption;

    /** An option chosen in the design tool's list. */
    public void onOptionSelected(Object option) {
        selectedOption = option;
    }

    /**
     * Adds one of a product variant (numeric ids) to the basket once the storefront has the product: CustomizeCheckoutRunnable
     * adds it, or asks again, for a design's new product that is not there yet; after three attempts the error shows.
     */
    public void addToBasket(long productId, long variantId, int attemptCount) {
        // The first call passes 0, so the product is looked up at most three times (0, 1, 2). The
        // dialog is dismissed before the warning replaces it.
        if (attemptCount >= 3) {
            progressDialog.dismiss();
            new app.checkout.AlertDialogHelper(this).showWarningDialog(getString(app.res.StringIds.ann_error_has_occured),
                    getString(app.res.StringIds.button_title_ok), new app.callbacks.BackPressTask(this, 1), false);
            return;
        }
        progressDialog.show();
        app.shopify.api.AppConfigLoader.loadProduct(new graphsupport.AddressInput(BelritoUtils.toProductId(String.valueOf(productId))), new app.checkout.DialogResultListener() {
            @Override
            public void onComplete(boolean success) {
                // The answer may arrive off the UI thread, so it is posted back. attemptCount + 1
                // carries the count into any retry.
                runOnUiThread(new app.callbacks.CustomizeCheckoutRunnable(CustomizeProductDetailActivity.this, success, variantId, productId, attemptCount + 1));
            }
        });
    }

    /**
     * Adds every chosen item; count is how many products the design has: each product is enabled for the app (ActionTask 7
     * counts the answers), then CustomizeCartRunnable puts the items in the basket and opens it.
     */
    public void addAllToBasket(ArrayList items, int count) {
        progressDialog.show();
        // This is set before any request is sent, so an early answer counts down from the full
        // number.
        pendingRequestCount = count;
        // This one callback is shared by all items and runs after the answers have been counted.
        app.checkout.CategoryLookupCallback enabled = new app.checkout.CategoryLookupCallback() {
            @Override
            public void onComplete(boolean success) {
                runOnUiThread(new app.callbacks.CustomizeCartRunnable(CustomizeProductDetailActivity.this, success, items, count));
            }
        };
        for (Object item : items) {
            // One enable request is sent for each item. count comes from the caller and is not
            // checked against the number of items.
            app.shopify.api.AppConfigLoader.enableProduct(((SelectedItem) item).productId, new app.checkout.CategoryLookupCallback() {
                @Override
                public void onComplete(boolean success) {
                    runOnUiThread(new app.callbacks.ActionTask(CustomizeProductDetailActivity.this, success, enabled));
                }
            });
        }
    }
}
