/*
 * Follows one new customer through the native checkout: enters an address, goes to the review,
 * picks the Express rate and places the order. It ends by checking the order list and the order
 * the servers hold. The servers start once before the test and stop after it. Screens that the app
 * starts by intent are built by the test itself, from the intent that Robolectric records. A
 * screen started for a result gets its answer back through receiveResult.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.theme3.activity.Theme3MainActivity;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import start.AppRun;

/** The native checkout of a new customer: an address entered, Next, the Express rate chosen on the review, the order placed and listed. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Test
    public void addressRateOrder() throws Exception {
        // The controller is kept so that the address screen can be cycled later and reload its
        // list.
        ActivityController<CommonChooseAdressActivity> controller = CheckoutTry.addressScreen("sam@example.com");
        CommonChooseAdressActivity address = controller.get();
        address.addNewLayout.performClick();
        CommonCheckoutActivity formScreen = CheckoutTry.next(address, CommonCheckoutActivity.class);
        // The arguments go to the form in the order of the values: name, street, city, postal
        // code.
        CheckoutTry.fill((CommonShippingFragment) formScreen.getSupportFragmentManager().findFragmentById(R.id.container), "Sam Lee", "1 Harbor Road", "Portland", "04101");
        ((CommonShippingFragment) formScreen.getSupportFragmentManager().findFragmentById(R.id.container)).saveButton.performClick();
        AppRun.settle(2000);
        // Cycling the address screen through pause, stop, restart, start and resume makes it show
        // the saved address, one entry in all.
        controller.pause().stop().restart().start().resume();
        AppRun.settle(2000);
        assertEquals(1, address.addressRecycler.getAdapter().getItemCount());
        assertEquals("1 Harbor Road", address.chosenAddress().n());

        address.nextButton.performClick();
        AppRun.settle(2000);
        CommonCheckoutActivity review = CheckoutTry.next(address, CommonCheckoutActivity.class);
        CommonReviewFragment reviewPage = (CommonReviewFragment) review.getSupportFragmentManager().findFragmentById(R.id.container);
        // The review opens with the Standard rate as its title, before any rate is chosen.
        assertEquals("Standard", reviewPage.titleText.getText().toString());
        reviewPage.titleText.performClick();
        // Tapping the title starts the rate screen for a result. The test builds that screen from
        // the recorded intent, because Robolectric only records the start.
        ShadowActivity.IntentForResult request = shadowOf(review).getNextStartedActivityForResult();
        CommonSelectShippingActivity rates = Robolectric.buildActivity(CommonSelectShippingActivity.class, request.intent).setup().get();
        AppRun.settle(2000);
        ((ViewGroup) rates.findViewById(R.id.shippingRatesLy)).getChildAt(1).performClick();
        rates.findViewById(R.id.continueBtn).performClick();
        // The rate screen's result code and intent are delivered to the review, as the system
        // would on return.
        shadowOf(review).receiveResult(request.intent, shadowOf(rates).getResultCode(), shadowOf(rates).getResultIntent());
        AppRun.settle(2000);
        // The review's total reads 15.00 USD once the chosen rate is applied.
        assertEquals("15.00 USD", reviewPage.totalText.getText().toString());

        reviewPage.completeButton.performClick();
        AppRun.settle(2000);
        CommonWebCheckoutActivity payment = CheckoutTry.next(review, CommonWebCheckoutActivity.class);
        WebView web = payment.webView;
        // The checkout id is read before the order is placed, because the stored order is looked
        // up by this id at the end.
        String checkoutId = BelritoApplication.instance.currentCheckout.getId().value;
        // The test calls onPageStarted directly, with the URL that CheckoutTry.placeOrder builds
        // from the last loaded URL, so the web view client reacts as if the page had started
        // loading.
        shadowOf(web).getWebViewClient().onPageStarted(web, CheckoutTry.placeOrder(shadowOf(web).getLastLoadedUrl()), null);
        AppRun.settle(2000);
        // The first dialog shown carries the thank-you title, the message and OK.
        assertEquals("[THANK YOU, Your order has been placed., OK]", AppRun.texts(AppRun.shownDialogs().get(0).getWindow().getDecorView()).toString());
        AccountTry.tap(AppRun.shownDialogs().get(0).getWindow().getDecorView(), "OK");
        // OK opens the main screen, whose orderRv lists one order, and the basket is empty
        // afterwards.
        Activity orders = CheckoutTry.next(payment, Theme3MainActivity.class);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) orders.findViewById(R.id.orderRv)).getAdapter().getItemCount());
        assertTrue(BelritoApplication.instance.getBasketItems().isEmpty());
        Map<String, Object> held = CheckoutTry.order(checkoutId);
        // The stored order has completedAt set, Express as its shipping line title, and 144.00 as
        // its total amount.
        assertNotNull(held.get("completedAt"));
        assertEquals("Express", ((Map<String, Object>) held.get("shippingLine")).get("title"));
        assertEquals("144.00", ((Map<String, Object>) ((Map<String, Object>) held.get("order")).get("totalPriceV2")).get("amount"));
    }
}
