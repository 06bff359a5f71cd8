package callbacks;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.view.BelritoTextView;

import app.checkout.CacheHelper;
import app.checkout.CategoryLookupCallback;
import app.model.ApiResponse;
import app.shopify.api.ResultCallback;
import ia.v_2;
import model.ResultProduct;

/**
 * Completion of the product tab loading. Kind 0 (product, web view, tab layout) builds the tabs
 * once everything is cached: the description, then one row per cached article a "__tab:" tag
 * names. Kind 1 (page flag, article flag, next) marks the pages loaded and, when the articles
 * are loaded too, completes the next callback.
 */
public class CollectionsCallback implements CategoryLookupCallback, ResultCallback {
    public final int kind;
    public final BaseProductDetailActivity activity;
    public final ResultProduct product;
    public final WebView webView;
    public final LinearLayout tabs;
    public final v_2 pagesLoaded;
    public final v_2 articlesLoaded;
    public final CollectionsCallback next;

    public CollectionsCallback(BaseProductDetailActivity activity, ResultProduct product, WebView webView, LinearLayout tabs) {
        this.kind = 0;
        this.activity = activity;
        this.product = product;
        this.webView = webView;
        this.tabs = tabs;
        this.pagesLoaded = null;
        this.articlesLoaded = null;
        this.next = null;
    }

    public CollectionsCallback(BaseProductDetailActivity activity, v_2 pagesLoaded, v_2 articlesLoaded, CollectionsCallback next) {
        this.kind = 1;
        this.activity = activity;
        this.product = null;
        this.webView = null;
        this.tabs = null;
        this.pagesLoaded = pagesLoaded;
        this.articlesLoaded = articlesLoaded;
        this.next = next;
    }

    @Override
    public void onResult(boolean success, Object... resultData) {
        onComplete(success);
    }

    @Override
    public void onComplete(boolean success) {
        if (kind == 1) {
            pagesLoaded.element = true;
            if (articlesLoaded.element) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        next.onComplete(true);
                    }
                });
            }
            return;
        }
        activity.setupProductInfo(product, webView, tabs);
        for (String tag : product.getTags()) {
            if (tag.contains("__tab") && tag.contains(":")) {
                final ApiResponse article = CacheHelper.getArticle(tag.split(":")[1]);
                if (article != null) {
                    BelritoTextView row = new BelritoTextView(activity);
                    row.setText(article.getName());
                    row.setOnClickListener(v -> activity.showTabContent(article.getName(), article.getDescription(), "article"));
                    tabs.addView(row);
                }
            }
        }
    }
}
