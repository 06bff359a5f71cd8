package com.belrito.theme3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import app.model.Variant;
import com.belrito.BelritoApplication;
import com.belrito.base.CommonVariant;
import io.realm.x0_2;
import model.ResultProduct;
import models.SelectedOption;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.AppRun;
import start.BehindPlanCheck;

/** The product page (issue 13): the job, a link in its description, its variant, stock and quantity rules, and what the page hears of its variant choices and its video. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /**
     * A new user opens the jacket from home: its gallery, reviews summary, size chart, tabs and
     * recommendations show; its video is handed to the gallery's and the full-screen player; the feedback button opens the chat; the quantity goes up to its stock, and the add holds in the storefront's
     * checkout once the basket opens; a product the cache lacks closes the page.
     */
    @Test
    public void addsTheChosenVariantToTheBasket() throws Exception {
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        // The load's home start is dropped, so the intents read from the page below are the page's
        // own and none reaches the next test.
        BehindPlanCheck.dropHomeStart(host);
        Theme3ProductDetailActivity page = (Theme3ProductDetailActivity) ProductDetailTry.open("gid://shopify/Product/2001");
        assertTrue(AppRun.texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Harbor Rain Jacket", "129.00 USD", "(2)",
                "Size", "Color", "Olive", "Size chart", "Shipping & returns", "Pine Wool Scarf")));
        assertTrue(app.checkout.CacheHelper.getPage("gid://shopify/Page/902").getUrl().endsWith("/pages/shipping")); // the tab's page keeps its address
        // The pager's items are the two photos, the video and the outside video's preview, in that
        // order.
        assertEquals(4, page.getImagePagerAdapter().getCount()); // two photos, a video, an outside video (its preview)
        // Item 2 is the product's own video.
        page.getImagePager().setCurrentItem(2, false);
        AppRun.settle(500);
        // The first player the adapter holds plays the product's own video.
        assertTrue(((com.google.android.exoplayer2.i_2) page.getImagePagerAdapter().players.get(0)).mediaItem.uri.endsWith("/videos/2001.mp4"));
        ProductDetailTry.page(page, true).performClick();
        com.belrito.base.activity.VideoFullscreenActivity fullscreen = org.robolectric.Robolectric.buildActivity(
                com.belrito.base.activity.VideoFullscreenActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(((com.google.android.exoplayer2.i_2) fullscreen.getPlayer()).mediaItem.uri.endsWith("/videos/2001.mp4"));
        android.view.View feedback = page.findViewById(com.belrito.theme3.R.id.feedback); // the store turns feedback on
        assertEquals(android.view.View.VISIBLE, feedback.getVisibility());
        feedback.performClick();
        assertEquals(com.belrito.base.activity.chat.ChatScreen.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Ten presses from 1 would reach 11, but the count stops at the variant's stock of 8.
        for (int i = 0; i < 10; i++) page.getPlusButton().performClick();
        assertEquals("8", page.getAmountText().getText().toString()); // S / Navy has 8 in stock
        // Ten presses back stop at 1, never 0.
        for (int i = 0; i < 10; i++) page.getMinusButton().performClick();
        assertEquals("1", page.getAmountText().getText().toString());
        // From 1 to 2, the quantity the checkout line must show.
        page.getPlusButton().performClick();
        page.getAddToCartText().performClick();
        // The add reaches the storefront's checkout only once the basket screen is built.
        org.robolectric.Robolectric.buildActivity(com.belrito.base.activity.CommonBasketActivity.class).setup();
        AppRun.settle(2000);
        String checkout = BelritoApplication.instance.checkout.getId().id;
        // Asks the storefront server directly, so the check covers what the checkout holds, not
        // the app's cache.
        assertEquals("{node={lineItems={edges=[{node={quantity=2, variant={id=gid://shopify/ProductVariant/200101}}}]}}}", String.valueOf(AppRun.storefront.execute(
                "{node(id:\"" + checkout + "\"){...on Checkout{lineItems(first:5){edges{node{quantity variant{id}}}}}}}").get("data")));
        android.content.Intent unknown = new android.content.Intent(page, Theme3ProductDetailActivity.class).putExtra("productId", "gid://shopify/Product/9999");
        // A product id the cache lacks closes the page during setup.
        assertTrue(org.robolectric.Robolectric.buildActivity(Theme3ProductDetailActivity.class, unknown).setup().get().isFinishing()); // not in the cache
    }

    /** A link in the jacket's description, tapped, opens the product it names, looked up by its handle. */
    @Test
    public void descriptionLinkOpensItsProduct() throws Exception {
        BehindPlanCheck.dropHomeStart(BehindPlanCheck.seedAndLoad()); // its own home start, so none comes into the next test
        Theme3ProductDetailActivity jacket = org.robolectric.Robolectric.buildActivity(Theme3ProductDetailActivity.class,
                new android.content.Intent().putExtra("productId", "gid://shopify/Product/2001")).setup().get();
        String link = "https://harbor-pine.example.com/products/pine-wool-scarf";
        assertTrue(shadowOf(jacket.getDescriptionWebView()).getLastLoadDataWithBaseURL().data.contains("<a href=\"" + link + "\">"));
        // True means the web view does not follow the link itself; the page opens the product.
        assertTrue(shadowOf(jacket.getDescriptionWebView()).getWebViewClient().shouldOverrideUrlLoading(jacket.getDescriptionWebView(), link));
        AppRun.settle(2000);
        Theme3ProductDetailActivity scarf = org.robolectric.Robolectric.buildActivity(Theme3ProductDetailActivity.class, com.belrito.base.activity.BasketTest.nextStarted(jacket)).setup().get();
        AppRun.settle(1000);
        assertEquals("gid://shopify/Product/2002", scarf.getProductId());
        assertTrue(AppRun.texts(scarf.getWindow().getDecorView()).contains("Pine Wool Scarf"));
    }

    /** The choices select the matching variant; one not for sale, or no match, cannot be added. */
    @Test
    public void variantSelectionFollowsTheChoicesAndStock() {
        ResultProduct product = new ResultProduct();
        product.variants = new x0_2<>();
        // The variant that isn't for sale comes first, so the initial selection must skip it
        // instead of taking the first variant.
        product.variants.add(variant("v-sold", false, "L", "Navy"));
        product.variants.add(variant("v-s", true, "S", "Navy"));
        CommonVariant common = new CommonVariant(RuntimeEnvironment.getApplication(), product);
        // The button is set by hand, and the checks read its enabled state.
        common.addToCartButton = new TextView(RuntimeEnvironment.getApplication());
        common.initSelection();
        assertEquals("v-s", common.selectedVariant.id); // the first one for sale
        assertTrue(common.addToCartButton.isEnabled());
        // Size L with Navy kept matches v-sold. It is selected even though it is not for sale;
        // only the button turns off.
        common.selectOption("Size", "L");
        assertEquals("v-sold", common.selectedVariant.id);
        assertFalse(common.addToCartButton.isEnabled());
        // L with Olive matches no variant, so the selection is cleared rather than kept at the
        // last match.
        common.selectOption("Color", "Olive");
        assertNull(common.selectedVariant);
        assertFalse(common.addToCartButton.isEnabled());
    }

    /** The jacket's page, its variant rows filled. */
    private static ActivityController<Theme3ProductDetailActivity> jacket() throws Exception {
        BehindPlanCheck.dropHomeStart(BehindPlanCheck.seedAndLoad()); // its own home start, so none comes into the next test
        ActivityController<Theme3ProductDetailActivity> page = org.robolectric.Robolectric.buildActivity(Theme3ProductDetailActivity.class,
                new android.content.Intent().putExtra("productId", "gid://shopify/Product/2001")).setup();
        // Gives the variant rows time to fill.
        AppRun.settle(1000);
        return page;
    }

    @Test
    public void aSizeTappedIsThePagesVariant() throws Exception {
        Theme3ProductDetailActivity page = jacket().get();
        ProductDetailTry.find(page.getWindow().getDecorView(), "M").performClick(); // M / Navy, by its VariantSelectEvent
        assertEquals("gid://shopify/ProductVariant/200103", page.getSelectedVariant().getId());
    }

    @Test
    public void aChoiceNoVariantHasClearsThePagesVariant() throws Exception {
        Theme3ProductDetailActivity page = jacket().get();
        // With L / Olive gone, L is only sold in Navy, so Olive after L matches nothing.
        page.getProduct().variants.removeIf(v -> "L / Olive".equals(v.title));
        ProductDetailTry.find(page.getWindow().getDecorView(), "L").performClick();
        assertEquals("L / Navy", page.getSelectedVariant().title);
        ProductDetailTry.find(page.getWindow().getDecorView(), "Olive").performClick(); // VariantDeselectEvent
        assertNull(page.getSelectedVariant());
    }

    @Test
    public void leavingThePageForItsVideoHidesTheIndicator() throws Exception {
        ActivityController<Theme3ProductDetailActivity> controller = jacket();
        Theme3ProductDetailActivity page = controller.get();
        assertEquals(android.view.View.VISIBLE, page.getPageIndicator().getVisibility());
        page.getImagePager().setCurrentItem(2, false);
        AppRun.settle(500);
        ProductDetailTry.page(page, true).performClick(); // the video, full screen
        // Pausing stands in for the page giving way to the full-screen player.
        controller.pause(); // VideoStopEvent
        assertEquals(android.view.View.GONE, page.getPageIndicator().getVisibility());
    }

    private static Variant variant(String id, boolean forSale, String size, String color) {
        Variant variant = new Variant();
        variant.id = id;
        variant.availableForSale = forSale;
        variant.selectedOptions = new x0_2<>();
        // Every variant gets Size, then Color, in that order.
        for (String[] pair : new String[][] {{"Size", size}, {"Color", color}}) {
            SelectedOption option = new SelectedOption();
            option.name = pair[0];
            option.value = pair[1];
            variant.selectedOptions.add(option);
        }
        return variant;
    }
}
