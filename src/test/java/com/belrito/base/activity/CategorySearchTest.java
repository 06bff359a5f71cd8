package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrito.base.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;

/** The collection and search job: a collection sorted by price both ways, a search with and without results, a scanned code; quick add, also through the design tool. */
@RunWith(RobolectricTestRunner.class)
public class CategorySearchTest {
    @BeforeClass
    public static void servers() throws Exception {
        // The servers are started once for the class and shut down in stop.
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    static String shown(android.view.View list) {
        // Lay out at 1080x1920 so the list binds its rows. An unlaid-out RecyclerView has no
        // children to read.
        list.layout(0, 0, 1080, 1920);
        return AppRun.texts(list).stream().filter(text -> !text.equals("+")).collect(java.util.stream.Collectors.toList()).toString(); // the titles, without their quick-add controls
    }

    @Test
    public void collectionSortsAndSearchFindsByTextAndScan() throws Exception {
        CommonCategoryActivity collection = (CommonCategoryActivity) CategorySearchTry.open(CommonCategoryActivity.class,
                new Intent().putExtra("categoryId", "gid://shopify/Collection/1001").putExtra("title", "New Arrivals"));
        // Sort choice 1 orders by price ascending and 2 descending, as the expected lists show.
        CategorySearchTry.sort(collection, 1);
        assertEquals("[Pine Wool Scarf, Trail Boots, Harbor Rain Jacket]", shown(collection.productList));
        CategorySearchTry.sort(collection, 2);
        assertEquals("[Harbor Rain Jacket, Trail Boots, Pine Wool Scarf]", shown(collection.productList));

        CommonSearchFilterActivity search = (CommonSearchFilterActivity) AppRun.launch(CommonSearchFilterActivity.class, new Intent(collection, CommonSearchFilterActivity.class), 500);
        search.search("umbrella");
        AppRun.settle(2000);
        // emptyTv carries the no-results text when "umbrella" matches nothing.
        assertEquals("[No products found.]", shown(search.findViewById(R.id.emptyTv)));
        search.findViewById(R.id.scanBtn).performClick();
        Intent capture = shadowOf(search).getNextStartedActivityForResult().intent;
        // The camera is a device: the test stands in for it, handing back the code it read.
        shadowOf(search).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "0614141000012"));
        AppRun.settle(2000);
        // The scanned code finds a single product.
        assertEquals("[Harbor Rain Jacket]", shown(search.resultList));
    }

    /** A collection's tile and a product page's recommended card open their product; quick add: a product of one variant goes straight into the basket, one of several after its variant is chosen. */
    @Test
    public void quickAddOneAndSeveralVariants() throws Exception {
        CommonCategoryActivity accessories = (CommonCategoryActivity) CategorySearchTry.open(CommonCategoryActivity.class,
                new Intent().putExtra("categoryId", "gid://shopify/Collection/1003").putExtra("title", "Accessories"));
        accessories.productList.getChildAt(1).performClick(); // a tile opens its product once looked up
        AppRun.settle(2000);
        Intent tote = BasketTest.nextStarted(accessories);
        assertEquals("gid://shopify/Product/2004", tote.getStringExtra("productId"));
        android.view.ViewGroup recommended = AppRun.launch(com.belrito.theme3.activity.Theme3ProductDetailActivity.class, tote, 2000).findViewById(com.belrito.theme3.R.id.relatedProductsRecycler);
        // Lay out the recommended row so its cards exist before one is tapped.
        recommended.layout(0, 0, 1080, 400);
        recommended.getChildAt(0).performClick(); // and so does a recommended one
        AppRun.settle(2000);
        // The card's context is the product page, whose next started screen is read.
        assertEquals("gid://shopify/Product/2001", BasketTest.nextStarted((Activity) recommended.getContext()).getStringExtra("productId"));
        CategorySearchTry.quickAdd(accessories, "Canvas Tote");
        // A product with one variant goes straight to the basket.
        Intent basket = BasketTest.nextStarted(accessories);
        assertEquals(CommonBasketActivity.class.getName(), basket.getComponent().getClassName());
        CategorySearchTry.quickAdd(accessories, "Pine Wool Scarf");
        // A product with several variants opens the chooser first.
        ChooseVariantActivity chooser = (ChooseVariantActivity) AppRun.launch(ChooseVariantActivity.class, BasketTest.nextStarted(accessories), 1000);
        chooser.variantRecyclerView.layout(0, 0, 1080, 200);
        chooser.variantRecyclerView.getChildAt(1).performClick();
        chooser.findViewById(R.id.plusBtn).performClick();
        chooser.addToCartButton.performClick();
        AppRun.settle(1000);
        String lines = AppRun.texts(((CommonBasketActivity) AppRun.launch(CommonBasketActivity.class, basket, 2000)).basketRecycler).toString();
        // 78.00 for a quantity of 2 is 39.00 each. The plus tap raises the Charcoal variant from 1
        // to 2.
        assertTrue(lines, lines.contains("Canvas Tote - Default Title x 1  25.00 USD") && lines.contains("Pine Wool Scarf - Charcoal x 2  78.00 USD"));
    }

    /** With the store's product customization (Zakeke) on, quick add opens the design tool, whose page's bridge has the backend enable the design's product and puts it in the basket. */
    @Test
    public void designToolPageAddsTheDesignToTheBasket() throws Exception {
        // Insert zakeke after the review entry of the store data. The finally serves the stock
        // data again.
        AppRun.serveStore("\"review\": {\"active\": \"true\"},", "\"review\": {\"active\": \"true\"}, \"zakeke\": {\"active\": \"true\"},");
        try {
            CommonCategoryActivity accessories = (CommonCategoryActivity) CategorySearchTry.open(CommonCategoryActivity.class, new Intent().putExtra("categoryId", "gid://shopify/Collection/1003"));
            CategorySearchTry.quickAdd(accessories, "Canvas Tote");
            ((com.belrito.base.fragment.QuickAddToCartBottomSheetFragment) accessories.getSupportFragmentManager().findFragmentByTag("quickAdd")).addToCartButton.performClick();
            CustomizeProductDetailActivity tool = org.robolectric.Robolectric.buildActivity(CustomizeProductDetailActivity.class, BasketTest.nextStarted(accessories)).setup().get();
            ((ProductDetailHost) shadowOf(tool.webView).getJavascriptInterface("Android")).addToCart("2004", "200401");
            AppRun.settle(2000);
            assertTrue(AppRun.backend.enabledProducts.contains("2004"));
            assertEquals(CommonBasketActivity.class.getName(), BasketTest.nextStarted(tool).getComponent().getClassName());
            assertEquals(Integer.valueOf(1), com.belrito.BelritoApplication.instance.getBasketQuantities().get("gid://shopify/ProductVariant/200401"));
            assertTrue(tool.isFinishing());
        } finally {
            AppRun.serveStore();
        }
    }
}
