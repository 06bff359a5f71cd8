package com.belrito.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

import app.callbacks.ProductDetailLookupCallback;
import app.checkout.CacheHelper;
import app.image.ImageRequestManager;
import app.model.AppConfig;
import app.model.InstalmentConfig;
import app.model.ListItem;
import app.shopify.api.AppConfigLoader;
import app.shopify.api.ShopifyRequests;
import io.realm.Realm;

/**
 * A screen that shows products or opens them: product, category and link navigation, basket
 * retries, the description and its tabs, and the instalment banner. The size-chart request
 * queue is created on first use by the theme screen.
 */
public class BaseProductDetailActivity extends ThemeBaseActivity {
    /** Answer of the size-chart service (see CallbackDispatcher type 6). */
    public static class KiwiCallback {
    }

    public RequestQueue requestQueue;

    /** Prepares the screen before its views are bound; the product's texts are translated into the chosen language, its name shown then. */
    public void initContent() {
        BelritoUtils.setupActivity(this);
        // The product is read from the Realm cache by the productId extra; when it is not cached,
        // nothing is translated.
        ListItem product = CacheHelper.getProduct(Realm.getDefaultInstance(), getIntent().getStringExtra("productId"));
        if (product != null) {
            // The result is applied on the UI thread. The name is set only when the translation
            // succeeded and the title is not empty.
            app.checkout.TranslationRequests.translateProduct(product, (translated, texts) -> runOnUiThread(() -> {
                android.widget.TextView name = findViewById(com.belrito.base.R.id.product_name);
                if (translated && name != null && !TextUtils.isEmpty(product.getTitle())) name.setText(product.getTitle());
            }));
        }
    }

    public void openProduct(ListItem product) {
        Intent intent = new Intent(this, BelritoUtils.getActivityClass("productDetail", true));
        intent.putExtra("productId", product.getId());
        // The list holds only this product.
        intent.putExtra("productIdList", new String[]{product.getId()});
        startActivity(intent);
    }

    public void openCategory(String categoryId) {
        startActivity(new Intent(this, CommonCategoryActivity.class).putExtra("categoryId", categoryId));
    }

    /** A link the app cannot open itself goes to the browser. */
    public void openUri(Uri uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** The description's client: its links open through openDescriptionLink instead of in the web view. */
    public final WebViewClient linkClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link, product or not, goes through openDescriptionLink.
            openDescriptionLink(Uri.parse(url));
            // Returning true keeps the web view itself from loading the url.
            return true;
        }
    };

    /**
     * A product or collection link is looked up by its handle behind a progress dialog, and
     * ProductDetailLookupCallback opens its screen, or its address when it is not found; any other
     * link opens its address.
     */
    public void openDescriptionLink(Uri uri) {
        // For example, ".../products/red-shirt" gives the handle "red-shirt".
        String handle = uri.getLastPathSegment();
        // The dialog is created for every link, but it is shown only for the two lookups.
        AlertDialog dialog = BelritoUtils.createLoadingDialog(this);
        if (BelritoUtils.hasPathSegment(uri, "products")) {
            dialog.show();
            AppConfigLoader.loadProductsByTag(handle, new ProductDetailLookupCallback(this, dialog, handle, uri, 0));
        } else if (BelritoUtils.hasPathSegment(uri, "collections")) {
            dialog.show();
            ShopifyRequests.loadProductsByTag(handle, new ProductDetailLookupCallback(this, dialog, handle, uri, 0));
        } else {
            openUri(uri);
        }
    }

    /** Adds one of a variant to the basket after its product has been loaded again. */
    public void retryAddToBasket(String productId, String variantId, int retryCount) {
        // The quantity is always 1, and the id is first converted with toVariantId.
        BelritoApplication.instance.addToBasket(BelritoUtils.toVariantId(variantId), 1);
        // Subscribers such as basket badges refresh from this event.
        EventBus.getDefault().post(new events.BasketChangedEvent());
    }

    /** Opens a description tab in its own screen, with the product it belongs to. */
    public void showTabContent(String title, String html, String tag) {
        Intent intent = new Intent(this, DetailTabDescriptionActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("html", html);
        intent.putExtra("tag", tag);
        // This screen's productId is passed on so the tab screen knows its product.
        intent.putExtra("productId", getIntent().getStringExtra("productId"));
        startActivity(intent);
    }

    /** Shows the product description in the web view, placed in the tab layout. */
    public void setupProductInfo(ListItem product, WebView webView, LinearLayout tabs) {
        // A product without a description shows an empty page.
        String html = product.description == null ? "" : product.description;
        webView.setWebViewClient(linkClient);
        webView.loadDataWithBaseURL(null, BelritoUtils.buildHtmlPage(this, html), "text/html", "UTF-8", null);
        tabs.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The url of the page a product metafield refers to (namespace.key holding a page gid), or ""
     * when the product has no such metafield.
     */
    public String loadPageFor(ListItem product, String namespace, String key) {
        String value = product.getMetafield(namespace, key);
        // A missing metafield gives "" rather than null.
        return value == null ? "" : value;
    }

    /** Tags or collections as one comma-separated query value. */
    public String toQueryValue(List<?> values) {
        // For example, [a, b] gives "a,b"; null gives "".
        return values == null ? "" : TextUtils.join(",", values);
    }

    /**
     * The instalment banner: shown when the cached config enables it and the price is positive,
     * with the config's title and icon.
     */
    public void showInstalment(LinearLayout layout, Double price, String currencyCode, BelritoTextView title, ImageView image) {
        if (layout == null) {
            return;
        }
        AppConfig config = CacheHelper.getAppConfig(Realm.getDefaultInstance());
        InstalmentConfig instalment = config == null ? null : config.instalmentConfig;
        // A price that is missing, zero or negative hides the banner, as does a missing or
        // disabled config.
        if (instalment == null || !instalment.enabled || price == null || price <= 0) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        if (title != null) {
            // Locale.ENGLISH keeps a dot as the decimal mark on any device: 12.5 and "EUR" give
            // "12.50 EUR"; a null currency leaves "12.50 ".
            title.setText(instalment.title == null ? "" : instalment.title.replace("{price}",
                    String.format(Locale.ENGLISH, "%.2f %s", price, currencyCode == null ? "" : currencyCode)));
        }
        // Without an icon url the image view keeps whatever it showed before.
        if (image != null && !TextUtils.isEmpty(instalment.iconUrl)) {
            ImageRequestManager.with(this).load(instalment.iconUrl).into(image);
        }
    }
}
