package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;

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
        webView.loadDataWithBaseURL(null, BelritoUtils.buildHtmlPage(this, getIntent().getStringExtra("html")), "text/html", "UTF-8", null);
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }

    public View getProgressView() {
        return progressView;
    }

    /** Adds one of a variant to the basket. */
    public void addToBasket(String productId, String variantId, int attemptCount) {
        BelritoApplication.instance.addToBasket(BelritoUtils.toVariantId(variantId), 1);
        org.greenrobot.eventbus.EventBus.getDefault().post(new events.BasketChangedEvent());
    }
}
