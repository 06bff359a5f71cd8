/*
 * Checks the basket's guard rules by asserting on dialogs and basket state: an out-of-stock
 * variant blocks checkout and can be removed from the dialog, and an empty basket hides checkout
 * and refuses an empty discount code. Each test opens its basket through BasketTest.openBasket,
 * against servers started once for the class.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belrito.BelritoApplication;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;

/** The rules the basket rests on: the stock check before checkout, the empty basket, the empty discount code. */
@RunWith(RobolectricTestRunner.class)
public class BasketRulesTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    static List<String> dialogTexts() {
        List<android.app.Dialog> dialogs = AppRun.shownDialogs();
        // Reads the most recently shown dialog; with none shown, get(-1) throws, so call it only
        // after a dialog is expected.
        return AppRun.texts(dialogs.get(dialogs.size() - 1).getWindow().getDecorView());
    }

    @Test
    public void variantShortOfStockStopsCheckoutAndTakesTheStock() throws Exception {
        String outOfStock = "gid://shopify/ProductVariant/200105";
        CommonBasketActivity basket = BasketTest.openBasket(BasketTest.SCARF, outOfStock);
        basket.checkoutButton.performClick();
        AppRun.settle(2000);
        // No screen may be started past the home starts, so checkout did not proceed.
        assertNull(BasketTest.nextStarted(basket));
        assertTrue(dialogTexts().contains("Some items in your basket are out of stock."));
        java.util.ArrayList<View> update = new java.util.ArrayList<>();
        AppRun.shownDialogs().get(AppRun.shownDialogs().size() - 1).getWindow().getDecorView().findViewsWithText(update, "Update basket", View.FIND_VIEWS_WITH_TEXT);
        update.get(0).performClick();
        AppRun.settle(500);
        // After the update, only the scarf's variant remains in the basket's quantities.
        assertEquals(java.util.Collections.singleton(BasketTest.SCARF), BelritoApplication.instance.getBasketQuantities().keySet());
    }

    @Test
    public void emptyBasketHasNoCheckoutAndEmptyCodeIsRefused() throws Exception {
        CommonBasketActivity basket = BasketTest.openBasket();
        assertEquals(View.GONE, basket.checkoutLayout.getVisibility());
        assertNull(BelritoApplication.instance.checkout);

        basket.discountCodeButton.performClick();
        assertTrue(dialogTexts().contains(basket.getString(app.resources.StringIds.application_alert_message_discount_empty)));
        // After refusing the code, the discount button is left disabled.
        assertTrue(!basket.discountCodeButton.isEnabled());
    }
}
