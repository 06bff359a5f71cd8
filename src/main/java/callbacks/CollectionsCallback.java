/*
 * One class serves two roles, and the constructor sets kind to choose between them. Kind 1 joins
 * two loading steps through BooleanRef flags it shares with its creator, then hands off to next.
 * Kind 0 fills the tab layout from the Realm cache alone, through CacheHelper, so a row appears
 * only for data that was stored before it runs. onResult drops its result data and forwards only
 * the success flag.
 */
package callbacks;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import app.checkout.CacheHelper;
import app.checkout.CategoryLookupCallback;
import app.model.ApiResponse;
import app.model.Page;
import app.model.ThemeConfig;
import app.shopify.api.ResultCallback;
import kotlin.jvm.internal.Ref;
import io.realm.Realm;
import model.ResultProduct;

/**
 * Completion of the product tab loading. Kind 0 (product, web view, tab layout) builds the tabs
 * once everything is cached: the description, then one row per theme tab whose page is cached
 * and one per cached article a "__tab:" tag names. Kind 1 (page flag, article flag, next) marks
 * the pages loaded and, when the articles are loaded too, completes the next callback.
 */
public class CollectionsCallback implements CategoryLookupCallback, ResultCallback {
    public final int kind;
    public final BaseProductDetailActivity activity;
    public final ResultProduct product;
    public final WebView webView;
    public final LinearLayout tabs;
    /**
     * This callback only ever sets pagesLoaded and only ever reads articlesLoaded.
     */
    public final Ref.BooleanRef pagesLoaded;
    public final Ref.BooleanRef articlesLoaded;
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

    public CollectionsCallback(BaseProductDetailActivity activity, Ref.BooleanRef pagesLoaded, Ref.BooleanRef articlesLoaded, CollectionsCallback next) {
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
            // The success flag is ignored here, so a failed page load still marks the pages as
            // loaded.
            pagesLoaded.element = true;
            // The check happens once: if articlesLoaded is still false at this point, this call
            // runs nothing and does not come back to check again.
            if (articlesLoaded.element) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The next callback always receives true, whatever this callback was
                        // given, and it runs on the UI thread.
                        next.onComplete(true);
                    }
                });
            }
            return;
        }
        activity.setupProductInfo(product, webView, tabs);
        ThemeConfig.ProductTabConfig config = CacheHelper.getThemeConfig(Realm.b0()).getProductTabConfig();
        if (config != null && config.getTabs() != null) {
            for (ThemeConfig.Tab tab : config.getTabs()) {
                ThemeConfig.TabValue value = tab.getTabValue();
                Page page = CacheHelper.findPage("PAGEID".equals(tab.getType()) ? "gid://shopify/Page/" + value.getPageId()
                        : activity.loadPageFor(product, value.getNamespace(), value.getKey()));
                if (page != null) {
                    addRow(tab.title, page.getDescription(), "page");
                }
            }
        }
        for (String tag : product.getTags()) {
            // A tag qualifies when "__tab" and ":" both appear anywhere in it. The text between
            // the first and second colon is the article key, so "__tab:sizing" looks up "sizing",
            // and "__tab:a:b" looks up only "a".
            if (tag.contains("__tab") && tag.contains(":")) {
                ApiResponse article = CacheHelper.getArticle(tag.split(":")[1]);
                if (article != null) {
                    addRow(article.getName(), article.getDescription(), "article");
                }
            }
        }
    }

    /** A tab row: its title, opening its content in the tab screen. */
    private void addRow(final String title, final String html, final String tag) {
        BelritoTextView row = new BelritoTextView(activity);
        row.setText(title);
        // Padding is 16dp on the left and right and 12dp on the top and bottom, converted to
        // pixels for this activity's screen density.
        row.setPadding(BelritoUtils.dpToPx(activity, 16), BelritoUtils.dpToPx(activity, 12), BelritoUtils.dpToPx(activity, 16), BelritoUtils.dpToPx(activity, 12));
        // The lambda captures title, html and tag when the row is created, so each row opens its
        // own content.
        row.setOnClickListener(v -> activity.showTabContent(title, html, tag));
        tabs.addView(row);
    }
}
