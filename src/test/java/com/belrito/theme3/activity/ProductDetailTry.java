/*
 * Drives the product detail screen under Robolectric against the storefront and backend
 * replacements, starting from the home screen as a user would. It taps the showcase tile to reach
 * the jacket's page, then works through its variant buttons, add to cart, share, feedback, size
 * chart, info tabs, gallery photo and video, and description links. Along the way it prints what
 * each step leaves behind and saves screenshots. The static helpers find views by text, follow
 * started activities and tap web view links, and open and tapLink are also usable from other
 * tries.
 */
package com.belrito.theme3.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.checkout.CacheHelper;
import app.checkout.DialogResultListener;
import app.shopify.api.AppConfigLoader;
import graphsupport.AddressInput;
import io.realm.Realm;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.AppRun;
import start.BehindPlanCheck;

/** The product-detail try (README): `mvn -q test -Dtest=ProductDetailTry`, screenshots in target/product-*.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailTry {
    /**
     * Runs once per class, before the test: true also starts the backend replacement, so both
     * settings point at live loopback servers.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /** Opens the product as the home screen does (cached by its showcase load, else fetched by the basket's product query). */
    public static Activity open(String productId) throws Exception {
        // A product already in the cache opens at once; otherwise loadProduct fetches it and the
        // settle gives the network answer time to land on the main looper before the page reads
        // the cache.
        if (CacheHelper.getProduct(Realm.b0(), productId) == null) {
            AppConfigLoader.loadProduct(new AddressInput(productId), new DialogResultListener() {
                @Override public void onComplete(boolean success) { System.out.println("loadProduct " + productId + ": " + success); }
            });
            AppRun.settle(2000);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Theme3ProductDetailActivity.class).putExtra("productId", productId);
        // launch settles for 2 s and follows up to five further started activities, so if the
        // detail page itself starts another screen, that later screen is returned.
        Activity activity = AppRun.launch(Theme3ProductDetailActivity.class, intent, 2000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the variant rows come 200 ms later
        return activity;
    }

    @Test
    public void productDetail() throws Exception {
        // seedAndLoad writes the config, theme and shop rows and runs the loader to launchHome, so
        // the home intent waits as the host's next started activity.
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        AppRun.settle(4000);
        Activity home = AppRun.launch(Theme3MainActivity.class, shadowOf(host).getNextStartedActivity(), 3000);
        // find returns the first TextView in a depth-first walk whose text equals the title, or
        // null; the loop below climbs to the nearest clickable ancestor, since the tile's click
        // handler sits on a container rather than on the label.
        android.view.View tile = find(home.getWindow().getDecorView(), "Harbor Rain Jacket"); // the home's showcase product
        while (!tile.isClickable()) tile = (android.view.View) tile.getParent();
        tile.performClick();
        AppRun.settle(2000);
        // The cast holds only if the tile started the detail activity; any other screen throws
        // ClassCastException here.
        Theme3ProductDetailActivity jacket = (Theme3ProductDetailActivity) follow(home);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppRun.report(jacket, "target/product-variants.png");
        // The size buttons are found by exact text, so the first view reading "L" in the tree is
        // the one clicked.
        find(jacket.getWindow().getDecorView(), "L").performClick(); // L / Navy: sold out
        System.out.println("L / Navy: add to cart " + (jacket.getAddToCartText().isEnabled() ? "enabled" : "disabled"));
        find(jacket.getWindow().getDecorView(), "M").performClick();
        find(jacket.getWindow().getDecorView(), "Olive").performClick();
        System.out.println("M, Olive: the page's variant (VariantSelectEvent) " + jacket.getSelectedVariant().title);
        AppRun.report(jacket, "target/product-variant-chosen.png");
        System.out.println("gallery at page " + jacket.getImagePager().getCurrentItem() + " (the variant's photo)");
        System.out.println("description: " + shadowOf(jacket.getDescriptionWebView()).getLastLoadDataWithBaseURL().data);
        System.out.println("gallery: " + jacket.getImagePagerAdapter().getCount() + " pages");
        jacket.getAddToCartText().performClick();
        System.out.println("basket: " + com.belrito.BelritoApplication.instance.getCartItems());
        jacket.findViewById(com.belrito.theme3.R.id.share).performClick();
        Intent share = shadowOf(jacket).getNextStartedActivity();
        System.out.println("share: " + ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        jacket.findViewById(com.belrito.theme3.R.id.feedback).performClick();
        Activity feedback = follow(jacket);
        System.out.println("feedback button opened " + feedback.getClass().getSimpleName() + ": " + AppRun.texts(feedback.getWindow().getDecorView()));
        AppRun.report(feedback, "target/product-feedback.png");
        jacket.findViewById(com.belrito.theme3.R.id.sizeChartLy).performClick();
        Activity sizeChart = follow(jacket);
        System.out.println("size chart: " + sizeChart.getIntent().getStringExtra("url"));
        AppRun.report(sizeChart, "target/product-sizechart.png");
        // Every TextView child of the tabs is clicked; follow below takes the next started intent
        // off the jacket's list, so it gets the earliest one not yet taken.
        for (int i = 0; i < jacket.getProductInfoTabs().getChildCount(); i++) { // the theme's tab
            android.view.View tab = jacket.getProductInfoTabs().getChildAt(i);
            if (tab instanceof android.widget.TextView) tab.performClick();
        }
        Activity tabPage = follow(jacket);
        System.out.println("tab: " + shadowOf((android.webkit.WebView) tabPage.findViewById(com.belrito.base.R.id.webView)).getLastLoadDataWithBaseURL().data);
        AppRun.report(tabPage, "target/product-tab.png");
        // page(false) picks the first laid-out child without a video player, which only exists if
        // the pager has already instantiated a photo page.
        page(jacket, false).performClick(); // a photo opens the photo viewer
        AppRun.report(follow(jacket), "target/product-photo.png");
        // Jumping without animation to index 2 and settling lets the pager lay out the video page,
        // so page(true) can find it among its children.
        jacket.getImagePager().setCurrentItem(2, false); // the video
        AppRun.settle(500);
        page(jacket, true).performClick();
        // Robolectric's startActivity only records the intent, so the jacket is paused by hand to
        // run its own pause handling.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(jacket); // the page is left for the full-screen video
        System.out.println("video: page left, its page indicator (VideoStopEvent) " + HomeTry.shown(jacket.getPageIndicator()));
        Intent video = shadowOf(jacket).getNextStartedActivity();
        // The recorded intent is built into the full-screen activity directly rather than through
        // follow, so its result code and intent can be read from its shadow after close.
        Activity fullscreen = org.robolectric.Robolectric.buildActivity(com.belrito.base.activity.VideoFullscreenActivity.class, video).setup().get();
        AppRun.report(fullscreen, "target/product-video.png");
        System.out.println("video: gallery player holds " + ((com.google.android.exoplayer2.i_2) jacket.getImagePagerAdapter().players.get(0)).mediaItem.uri
                + ", full-screen player holds " + ((com.google.android.exoplayer2.i_2) ((com.belrito.base.activity.VideoFullscreenActivity) fullscreen).getPlayer()).mediaItem.uri);
        ((com.belrito.base.activity.VideoFullscreenActivity) fullscreen).getPlayer().seekTo(4200); // watched 4.2 s
        fullscreen.findViewById(com.belrito.base.R.id.closeBtn).performClick();
        // The close result is passed back to the jacket as an activity result for the same intent,
        // which is where the inline player can pick up the position.
        shadowOf(jacket).receiveResult(video, shadowOf(fullscreen).getResultCode(), shadowOf(fullscreen).getResultIntent());
        // A missing media_position extra prints -1, the default given here.
        System.out.println("video closed at " + shadowOf(fullscreen).getResultIntent().getLongExtra("media_position", -1) + ", inline player at " + jacket.getImagePagerAdapter().players.get(0).getCurrentPosition());
        // The product's variant list is changed in place, so clicking Navy then Olive re-runs the
        // selection for M / Olive, which now matches no variant.
        jacket.getProduct().variants.removeIf(v -> "M / Olive".equals(v.title)); // were M / Olive not offered, choosing it clears the variant
        find(jacket.getWindow().getDecorView(), "Navy").performClick();
        find(jacket.getWindow().getDecorView(), "Olive").performClick();
        System.out.println("M, Olive not offered: the page's variant (VariantDeselectEvent) " + jacket.getSelectedVariant() + ", add to cart " + (jacket.getAddToCartText().isEnabled() ? "enabled" : "disabled"));
        AppRun.report(jacket, "target/product-variant-cleared.png");
        Activity tote = open("gid://shopify/Product/2004");
        AppRun.report(tote, "target/product-single.png");
        // With dot-all mode and a greedy leading .*, the captured value is the last href in the
        // HTML; with no href the replace leaves the whole data unchanged.
        String link = shadowOf(jacket.getDescriptionWebView()).getLastLoadDataWithBaseURL().data.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1"); // the description's link
        String[] links = {link, "https://harbor-pine.example.com/collections/outerwear", "https://harbor-pine.example.com/pages/shipping", "https://harbor-pine.example.com/cart/add?id=200102"};
        // The first three links go through the description's web view; the tab screen below also
        // gets the fourth, the cart address.
        for (int i = 0; i < 3; i++) tapLink(jacket, jacket.getDescriptionWebView(), links[i], "target/product-link" + i + ".png");
        for (int i = 0; i < 4; i++) tapLink(tabPage, tabPage.findViewById(com.belrito.base.R.id.webView), links[i], "target/product-tab-link" + i + ".png"); // the same links in the tab screen
    }

    /** Taps a link in the web view (its client is handed it) and prints the screen it opened, or the address opened outside. */
    static void tapLink(Activity screen, android.webkit.WebView view, String link, String png) throws Exception {
        // The web view client is handed the address directly, as a tap on the link would hand it,
        // so its own routing decides what starts.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link);
        AppRun.settle(2000);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // An intent with no component is an implicit one for the outside, so only its data string
        // is printed.
        System.out.println(screen.getClass().getSimpleName() + ": link " + link + " opened" + (next.getComponent() == null ? " outside: " + next.getDataString() : ":"));
        if (next.getComponent() != null) AppRun.report(AppRun.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next, 1000), png);
    }

    /** A laid-out gallery page: a video's (it holds the player) or a photo's. */
    static android.view.View page(Theme3ProductDetailActivity activity, boolean video) {
        androidx.viewpager.widget.ViewPager pager = activity.getImagePager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The presence of a video_player view is compared with the flag, and the first
            // laid-out child that matches wins; pages the adapter has not instantiated are never
            // seen.
            if ((pager.getChildAt(i).findViewById(com.belrito.base.R.id.video_player) != null) == video) return pager.getChildAt(i);
        }
        throw new IllegalStateException("no such page");
    }

    static android.view.View find(android.view.View view, String text) {
        // Button and other TextView subclasses match as well; the walk is depth-first in child
        // order and returns null when nothing matches.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The screen the activity started last, launched. */
    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The component's class name is loaded and checked as an Activity subclass, then launched
        // with a 1 s quiet time, following further started screens as launch does.
        return AppRun.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next, 1000);
    }
}
