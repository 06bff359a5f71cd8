package com.belrito.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;

import java.util.ArrayList;

/**
 * A product customized with a design tool (Zakeke): the tool runs in a web view and its chosen items are added to the basket.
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

    /** A product variant chosen in the design tool. */
    public static class SelectedItem {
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

    /** Adds one of a product variant (numeric ids) to the basket. */
    public void addToBasket(long productId, long variantId, int attemptCount) {
        BelritoApplication.instance.addToBasket(BelritoUtils.toVariantId(String.valueOf(variantId)), 1);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** Adds every chosen item; count is how many products the design has. */
    public void addAllToBasket(ArrayList items, int count) {
        for (Object item : items) {
            if (item instanceof SelectedItem) {
                BelritoApplication.instance.addToBasket(BelritoUtils.formatVariantId(((SelectedItem) item).variantId), ((SelectedItem) item).quantity);
            }
        }
        BelritoApplication.instance.refreshBasket();
    }
}
