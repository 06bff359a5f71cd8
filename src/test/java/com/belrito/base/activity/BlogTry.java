/*
 * Opens the blog, article, page, URL and preview screens and prints or screenshots what they load,
 * reaching each one through the drawer as a user would. openMenu seeds the store, builds home from
 * the start the load requested and taps a row through tapMenu, which BlogTest and AccountTry also
 * use. URL screens are checked by fetching their address, and by calling their web clients
 * directly with tap requests built by tap(url). The shadowed WebView only records what it is asked
 * to load.
 */
package com.belrito.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.CommonUrlFragment;
import com.belrito.base.util.BelritoUtils;

import com.belrito.theme3.activity.Theme3MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.checkout2.UrlWebClient;
import app.model.MenuItem;
import baseres.ViewIds;
import start.AppRun;
import start.BehindPlanCheck;

/** The blog, page and URL page tries (README): `mvn -q test -Dtest=BlogTry`, screenshots target/blog.png, article.png, article-link.png, blog-link.png, page.png, url.png, showcase-url.png, preview.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlogTry {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /** Home, then the drawer row of the given title, as a tap opens it. */
    public static Theme3MainActivity openMenu(String title) throws Exception {
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        AppRun.settle(5000);
        // Home is built from the start the seeded load requested and given 2000 ms to settle, then
        // the row is tapped.
        return tapMenu((Theme3MainActivity) AppRun.launch(Theme3MainActivity.class, shadowOf(host).getNextStartedActivity(), 2000), title);
    }

    /** Opens home's drawer with its button, taps the row titled title, and lets the drawer close and the row's page open. */
    public static Theme3MainActivity tapMenu(Theme3MainActivity home, String title) throws Exception {
        home.menuButton.performClick();
        AppRun.frames(home);
        for (int i = 0; i < home.menuItems.size(); i++) {
            if (home.menuItems.get(i) instanceof MenuItem && title.equals(((MenuItem) home.menuItems.get(i)).getTitle())) {
                // Clicks every MenuItem row whose title matches, not only the first; entries of
                // other types are skipped, and the row's position doubles as its id.
                home.menuListView.performItemClick(null, i, i);
            }
        }
        AppRun.frames(home);
        AppRun.settle(3000);
        // Returns the same home, now showing the row's page.
        return home;
    }

    @Test
    public void blog() throws Exception {
        Theme3MainActivity home = openMenu("Journal");
        AppRun.report(home, "target/blog.png");
        RecyclerView articles = home.findViewById(R.id.articleRv);
        // A measure spec of 0 is unspecified, so the rows size themselves before the fixed layout.
        articles.measure(0, 0);
        articles.layout(0, 0, 1080, 1920);
        articles.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        BlogArticleDetailActivity article = (BlogArticleDetailActivity) AppRun.launch(BlogArticleDetailActivity.class, next, 1000);
        // The article body goes to the WebView as data with a base URL; the last such load is
        // printed.
        System.out.println("Article page: " + shadowOf(article.webView).getLastLoadDataWithBaseURL().data);
        AppRun.report(article, "target/article.png");
    }

    @Test
    public void articleLink() throws Exception {
        Theme3MainActivity home = openMenu("Home");
        // An address ending in an article's handle opens that article directly.
        BelritoUtils.openBlog(Uri.parse("https://harbor-pine.example.com/blogs/journal/rain-jacket-care-guide"), home, false);
        AppRun.settle(3000);
        AppRun.report(AppRun.launch(BlogArticleDetailActivity.class, shadowOf(home).getNextStartedActivity(), 1000), "target/article-link.png");
    }

    @Test
    public void blogLink() throws Exception {
        Theme3MainActivity home = openMenu("Home");
        BelritoUtils.openBlog(Uri.parse("https://harbor-pine.example.com/blogs/journal"), home, false);
        AppRun.settle(3000);
        CommonBlogActivity blog = (CommonBlogActivity) AppRun.launch(CommonBlogActivity.class, shadowOf(home).getNextStartedActivity(), 2000);
        RecyclerView articles = blog.findViewById(R.id.articleRv);
        // Exact specs give the list a full-screen size, so enough rows lay out for the scroll to
        // reach the end.
        articles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        articles.layout(0, 0, 1080, 1800);
        System.out.println("First page: " + articles.getAdapter().getItemCount() + " articles");
        // As BlogTest asserts, the count should go from 10 to 12 here.
        articles.scrollBy(0, 10000);
        AppRun.settle(2000);
        System.out.println("After scrolling to the end: " + articles.getAdapter().getItemCount() + " articles");
        AppRun.report(blog, "target/blog-link.png");
    }

    @Test
    public void page() throws Exception {
        Theme3MainActivity home = openMenu("About Us");
        // The About Us row puts a page fragment in the container, which the cast relies on.
        CommonPageFragment page = (CommonPageFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.container);
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The address the WebView was given is fetched over the network so that its body can be
        // printed.
        System.out.println("Page loads " + url + ": " + fetch(url));
        AppRun.report(home, "target/page.png");
    }

    @Test
    public void url() throws Exception {
        Theme3MainActivity home = openMenu("Size Guide");
        CommonUrlFragment page = (CommonUrlFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.container);
        String url = shadowOf(page.webView).getLastLoadedUrl();
        System.out.println("URL page loads " + url + ": " + fetch(url));
        UrlWebClient client = (UrlWebClient) shadowOf(page.webView).getWebViewClient();
        // Drains every queued start so that the next one read is the link's.
        while (shadowOf(home).getNextStartedActivity() != null) { } // earlier starts
        // A product link on the same host, made from the page's own address, is offered as a tap;
        // the result tells whether the client kept it in the app, and the product screen and its
        // productHandle extra are printed.
        boolean routed = client.shouldOverrideUrlLoading(page.webView, tap(url.replace("/pages/size-guide", "/products/harbor-rain-jacket")));
        Intent product = shadowOf(home).getNextStartedActivity();
        System.out.println("Shop link routed to the app: " + routed + ", opened " + (product == null ? "nothing" : product.getComponent().getShortClassName() + " for " + product.getStringExtra("productHandle")));
        // A mailto link, whose start is printed to show where outside links go.
        client.shouldOverrideUrlLoading(page.webView, tap("mailto:hello@harbor-pine.example.com"));
        System.out.println("Outside link opens: " + shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.shareIv).performClick();
        // Share starts a chooser; the shared text sits in the intent wrapped as its EXTRA_INTENT.
        System.out.println("Share: " + ((Intent) shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        AppRun.report(home, "target/url.png");
    }

    @Test
    public void showcaseUrl() throws Exception {
        Theme3MainActivity home = openMenu("Home");
        com.belrito.base.fragment.CommonShowcaseFragment showcase = (com.belrito.base.fragment.CommonShowcaseFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.container);
        // Opens the showcase detail read from Realm by its id, which starts the showcase URL
        // screen.
        showcase.openDetail(new io.realm.RealmQuery<>(io.realm.Realm.getDefaultInstance(), app.model.ShowcaseDetail.class).b("id", "sd-2").d());
        CommonShowcaseUrlActivity page = (CommonShowcaseUrlActivity) AppRun.launch(CommonShowcaseUrlActivity.class, shadowOf(home).getNextStartedActivity(), 1000);
        System.out.println("Showcase URL page loads " + shadowOf(page.webView).getLastLoadedUrl());
        page.findViewById(R.id.shareIv).performClick();
        System.out.println("Share: " + ((Intent) shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        AppRun.report(page, "target/showcase-url.png");
    }

    @Test
    public void preview() throws Exception {
        openMenu("Home");
        // The preview address is the local storefront's base with its GraphQL path cut off, plus a
        // page path.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommonPreviewWebViewActivity.class).putExtra("url", AppRun.storefront.url().replace("/api/graphql", "") + "/pages/size-guide");
        CommonPreviewWebViewActivity preview = (CommonPreviewWebViewActivity) AppRun.launch(CommonPreviewWebViewActivity.class, open, 500);
        // onPageStarted is called by hand because nothing really loads, and the print shows
        // whether the loading view came up.
        shadowOf(preview.webView).getWebViewClient().onPageStarted(preview.webView, shadowOf(preview.webView).getLastLoadedUrl(), null);
        System.out.println("Preview loads " + shadowOf(preview.webView).getLastLoadedUrl() + ", loading shown: " + (preview.loadingView.getVisibility() == View.VISIBLE));
        ((CommonPreviewWebViewActivity.PreviewWebViewClient) shadowOf(preview.webView).getJavascriptInterface("android")).onUrlChange(shadowOf(preview.webView).getLastLoadedUrl());
        AppRun.settle(500);
        System.out.println("After the page told its address, loading shown: " + (preview.loadingView.getVisibility() == View.VISIBLE));
        // Prints whether a product link on the shop's host is taken over, and the screen that was
        // then started.
        System.out.println("A product link opens in the app: " + shadowOf(preview.webView).getWebViewClient().shouldOverrideUrlLoading(preview.webView, tap("https://harbor-pine.example.com/products/harbor-rain-jacket"))
                + " -> " + shadowOf(preview).getNextStartedActivity());
        AppRun.report(preview, "target/preview.png");
    }

    static String fetch(String url) throws Exception {
        // Try-with-resources closes the stream; the whole body is read and decoded as UTF-8.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    static WebResourceRequest tap(String url) {
        // A main-frame GET with a gesture and no redirect, as a user's tap on a link produces; the
        // headers are null.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
