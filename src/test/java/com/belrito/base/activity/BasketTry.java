/*
 * Takes the basket step by step for screenshots, printing what the dialogs say instead of
 * asserting, so it shows the behaviour without failing on it. Items go in before the basket screen
 * is built. Every dialog is closed before the next step, so that step's tap reaches the basket.
 */
package com.belrito.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.callbacks.BasketHelper;
import start.AppRun;
import start.BehindPlanCheck;

/** The basket try (README): `mvn -q test -Dtest=BasketTry`: two items, a quantity change, a bad and a good discount code, an empty, a bad and a good gift card, the card and the code removed, checkout; screenshots target/basket*.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BasketTry {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Test
    public void basket() throws Exception {
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        AppRun.settle(5000);
        // Discards the home start the seeded load requested, after a 5000 ms settle that gives it
        // time to appear.
        shadowOf(host).getNextStartedActivity();
        BasketHelper.addItem(1, BelritoApplication.instance, "gid://shopify/ProductVariant/200101");
        // Two of the scarf, so the basket opens with a quantity above one.
        BasketHelper.addItem(2, BelritoApplication.instance, "gid://shopify/ProductVariant/200201");
        // Launches whichever activity class the app maps to basket; the cast fails if that class
        // is not CommonBasketActivity.
        CommonBasketActivity basket = (CommonBasketActivity) AppRun.launch(BelritoUtils.getActivityClass("basket", false), new Intent(), 3000);
        AppRun.report(basket, "target/basket.png");
        ((android.view.ViewGroup) basket.basketRecycler.getChildAt(1)).getChildAt(2).performClick();
        AppRun.settle(3000);
        AppRun.report(basket, "target/basket-quantity.png");
        basket.discountCodeEt.setText("NOPE");
        basket.discountCodeButton.performClick();
        AppRun.settle(3000);
        AppRun.report(basket, "target/basket-discount.png");
        // Closes the bad code's dialog so that the next code is typed on the basket, not behind a
        // dialog.
        for (android.app.Dialog d : AppRun.shownDialogs()) d.dismiss();
        basket.discountCodeEt.setText("WELCOME10");
        basket.discountCodeButton.performClick();
        AppRun.settle(3000);
        AppRun.report(basket, "target/basket-discount-applied.png");
        // Tries an empty, an unknown and a valid gift card in turn; each dialog's text is printed,
        // then the dialog is closed with its OK, which fails the run if a dialog has no OK.
        for (String code : new String[] {"", "GIFT-0000", "GIFT-1234-5678"}) {
            basket.giftCardEt.setText(code);
            basket.giftCardButton.performClick();
            AppRun.settle(3000);
            for (android.app.Dialog d : AppRun.shownDialogs()) {
                System.out.println("Gift card '" + code + "': " + AppRun.texts(d.getWindow().getDecorView()));
                AccountTry.tap(d.getWindow().getDecorView(), "OK");
            }
        }
        AppRun.report(basket, "target/basket-gift-card.png");
        ((android.view.ViewGroup) basket.giftCardsLayout.getChildAt(0)).getChildAt(1).performClick();
        AppRun.settle(3000);
        AppRun.report(basket, "target/basket-gift-card-removed.png");
        basket.removeDiscountButton.performClick();
        AppRun.settle(3000);
        AppRun.report(basket, "target/basket-discount-removed.png");
        basket.checkoutButton.performClick();
        AppRun.settle(3000);
        AppRun.report(basket, "target/basket-checkout.png");
        System.out.println("Started: " + shadowOf(basket).getNextStartedActivity());
    }
}
