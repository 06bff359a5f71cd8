/*
 * Drives the basket screen with taps and asserts on totals, the app's checkout, dialogs and the
 * screen that gets started. openBasket seeds the store, adds each variant once and builds the
 * basket; BasketRulesTest uses it too. nextStarted skips home starts so that a test sees what the
 * basket itself opened.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belrito.BelritoApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.BasketHelper;
import start.AppRun;
import start.BehindPlanCheck;

/** The basket job against the storefront replacement: two items, a quantity change, a refused discount code, checkout. */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {
    /**
     * Variant ids shared with BasketRulesTest: the jacket alone totals 129.00, and the scarf is
     * the item whose quantity changes.
     */
    static final String JACKET = "gid://shopify/ProductVariant/200101", SCARF = "gid://shopify/ProductVariant/200201";

    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    static CommonBasketActivity openBasket(String... variantIds) throws Exception {
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        BehindPlanCheck.dropHomeStart(host);
        // Each variant goes in with quantity 1; with no arguments the basket is empty, which the
        // empty-basket rule relies on.
        for (String variantId : variantIds) BasketHelper.addItem(1, BelritoApplication.instance, variantId);
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class, new Intent()).setup().get();
        AppRun.settle(2000);
        return basket;
    }

    /** The next screen the app started, past any start of the home (the seeded load may start it more than once, late on a busy machine). */
    public static Intent nextStarted(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Skips any number of home starts; a null start, or one with no component, ends the loop
        // and is returned.
        while (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(com.belrito.theme3.activity.Theme3MainActivity.class.getName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void basketJob() throws Exception {
        CommonBasketActivity basket = openBasket(JACKET, SCARF);
        basket.changeQuantity(SCARF, 3);
        AppRun.settle(2000);
        // With the jacket at 129.00, as giftCardsAndRemovals shows, 246.00 leaves 117.00, which is
        // three scarves at 39.00.
        assertEquals("246.00 USD", basket.totalPriceTv.getText().toString());
        // The new quantity of 3 must also reach the app's checkout, not only the screen.
        assertEquals(3, (int) BelritoApplication.instance.checkout.r().n().get(1).n().n());

        assertTrue(basket.discountCodeEt.getWidth() > basket.discountCodeButton.getWidth()); // the field takes the row, its button beside it
        assertTrue(basket.discountCodeEt.requestFocus());
        basket.discountCodeEt.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("NOPE", 1); // typed as a keyboard would
        basket.discountCodeButton.performClick();
        AppRun.settle(2000);
        // The refused code brings the storefront's message in the first dialog shown.
        assertTrue(AppRun.texts(AppRun.shownDialogs().get(0).getWindow().getDecorView()).contains("Discount code not found"));

        basket.checkoutButton.performClick();
        AppRun.settle(2000);
        // Checkout opens the web checkout screen, found past any home starts.
        assertEquals(CommonWebCheckoutActivity.class.getName(), nextStarted(basket).getComponent().getClassName());
    }

    /** Gift cards: an empty code is refused at once, an unknown one with the storefront's message, a good one is listed and removed; then an applied discount code is removed. */
    @Test
    public void giftCardsAndRemovals() throws Exception {
        CommonBasketActivity basket = openBasket(JACKET);
        basket.giftCardButton.performClick();
        AppRun.settle(1000);
        android.view.View warning = AppRun.shownDialogs().get(0).getWindow().getDecorView();
        // An empty code is refused before any request: the warning shows, and the field stays
        // disabled until the warning's OK is tapped.
        assertTrue(!basket.giftCardEt.isEnabled() && AppRun.texts(warning).contains("Please enter a gift card code."));
        AccountTry.tap(warning, "OK");
        assertTrue(basket.giftCardEt.isEnabled());
        basket.giftCardEt.setText("GIFT-0000");
        basket.giftCardButton.performClick();
        AppRun.settle(2000);
        assertTrue(AppRun.texts(AppRun.shownDialogs().get(0).getWindow().getDecorView()).contains("Gift card was not found"));
        basket.giftCardEt.setText("GIFT-1234-5678");
        basket.giftCardButton.performClick();
        AppRun.settle(2000);
        // A valid card becomes one row listing the code's last four characters, the amount paid
        // and left, and a Remove button.
        assertEquals("[Gift card ending 5678: 25.00 USD paid, 0.00 USD left, Remove]", AppRun.texts(basket.giftCardsLayout).toString());
        ((android.view.ViewGroup) basket.giftCardsLayout.getChildAt(0)).getChildAt(1).performClick();
        AppRun.settle(2000);
        assertEquals(0, basket.giftCardsLayout.getChildCount());

        basket.discountCodeEt.setText("WELCOME10");
        basket.discountCodeButton.performClick();
        AppRun.settle(2000);
        // 116.10 is 129.00 less 12.90, which is a tenth of the total.
        assertEquals("116.10 USD", basket.totalPriceTv.getText().toString());
        basket.removeDiscountButton.performClick();
        AppRun.settle(2000);
        assertEquals(android.view.View.GONE, basket.discountTv.getVisibility());
        // Removing the code hides the discount line and restores the full 129.00.
        assertEquals("129.00 USD", basket.totalPriceTv.getText().toString());
    }
}
