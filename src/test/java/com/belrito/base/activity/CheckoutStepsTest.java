/*
 * Exercises five checkout paths under Robolectric: the order note, the default address, a guest's
 * e-mail, the web checkout's toolbar and a retry while offline. The servers from
 * AppRun.startServers(true) start once before all tests and stop once after them, so every test
 * here uses the same servers. Each test moves between screens by clicking views and passing the
 * started screen to CheckoutTry.next. It then checks either the views or the state that
 * CheckoutTry reads back (checkoutHeld, defaultAddress). The review helper below is the shared way
 * to go from the address screen to the review, and three of the tests use it.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.CommonShippingFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import start.AppRun;

/** The checkout's order note, default address, a guest's e-mail, the web checkout's buttons and the form's retry without connection. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutStepsTest {
    /**
     * Runs once for the whole class, not once per test, so addresses and checkouts that one test
     * creates are still on the servers when the next test runs.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    /**
     * Runs once after the last test of the class.
     */
    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /** Next on the address screen: the review. */
    static CommonCheckoutActivity review(ActivityController<CommonChooseAdressActivity> controller) throws Exception {
        // Next starts the review from the address screen that the controller holds.
        controller.get().nextButton.performClick();
        // The review is looked up only after settle has run, so the work started by Next has had
        // its turn.
        AppRun.settle(2000);
        return CheckoutTry.next(controller.get(), CommonCheckoutActivity.class);
    }

    /** The review's note row opens the note screen; Save puts the note on the checkout and closes the screen. */
    @Test
    public void orderNoteIsSaved() throws Exception {
        ActivityController<CommonChooseAdressActivity> controller = CheckoutTry.addressScreen("note@example.com");
        CheckoutTry.addAddress(controller, "1 Harbor Road");
        CommonCheckoutActivity review = review(controller);
        ((CommonReviewFragment) review.getSupportFragmentManager().findFragmentById(R.id.container)).noteText.performClick();
        CommonOrderNoteActivity note = CheckoutTry.next(review, CommonOrderNoteActivity.class);
        note.noteInput.setText("Leave it at the door");
        // The note screen has no field for its Save button, so the button is found by its id.
        note.findViewById(R.id.saveBtn).performClick();
        AppRun.settle(2000);
        assertTrue(note.isFinishing());
        // The note is checked on the checkout as CheckoutTry.checkoutHeld returns it, under the
        // "note" key, not on the screen.
        assertEquals("Leave it at the door", CheckoutTry.checkoutHeld().get("note"));
    }

    /** Next with the second address chosen makes it the customer's default (the first saved one was). */
    @Test
    public void chosenAddressBecomesTheDefault() throws Exception {
        ActivityController<CommonChooseAdressActivity> controller = CheckoutTry.addressScreen("pier@example.com");
        CheckoutTry.addAddress(controller, "1 Harbor Road");
        CheckoutTry.addAddress(controller, "2 Pier Lane");
        // Index 1 is the second address because the two addresses were added in that order, and
        // the first one added was the default until now.
        controller.get().addressRecycler.getChildAt(1).performClick();
        review(controller);
        // The default address's map holds only address1, so its string form is exactly {address1=2
        // Pier Lane}.
        assertEquals("{address1=2 Pier Lane}", String.valueOf(CheckoutTry.defaultAddress()));
    }

    /** A guest's Save on the address form puts the e-mail on the checkout before the web checkout, and keeps it for the next form. */
    @Test
    public void guestEmailGoesOnTheCheckout() throws Exception {
        BasketTest.openBasket(BasketTest.JACKET);
        // The basket is filled first and the customer is logged out afterwards, so the form opens
        // for a guest who has a basket.
        com.belrito.base.util.BelritoUtils.logoutCustomer();
        // The "from" extra set to "addressCreate" makes the checkout screen show the shipping form
        // in R.id.container.
        CommonCheckoutActivity formScreen = Robolectric.buildActivity(CommonCheckoutActivity.class, new Intent().putExtra("from", "addressCreate")).setup().get();
        CommonShippingFragment form = (CommonShippingFragment) formScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        form.emailInput.setText("ann@example.com");
        form.saveButton.performClick();
        AppRun.settle(2000);
        // A guest's Save leads to the web checkout and not to the review, judged by the class
        // named in the intent that the form screen started.
        assertEquals(CommonWebCheckoutActivity.class.getName(), BasketTest.nextStarted(formScreen).getComponent().getClassName());
        assertEquals("ann@example.com", CheckoutTry.checkoutHeld().get("email"));
        // A new screen built with the same extra shows the e-mail already filled in, which is how
        // the test checks that the e-mail was kept.
        formScreen = Robolectric.buildActivity(CommonCheckoutActivity.class, new Intent().putExtra("from", "addressCreate")).setup().get();
        form = (CommonShippingFragment) formScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("ann@example.com", form.emailInput.getText().toString());
    }

    /** The web checkout's bar: previous and next page, share and browser with the page's address, back in the page and then out. */
    @Test
    public void webCheckoutButtons() throws Exception {
        CommonBasketActivity basket = BasketTest.openBasket(BasketTest.JACKET);
        basket.checkoutButton.performClick();
        AppRun.settle(2000);
        CommonWebCheckoutActivity payment = Robolectric.buildActivity(CommonWebCheckoutActivity.class, BasketTest.nextStarted(basket)).setup().get();
        WebView web = payment.webView;
        String page = web.getUrl();
        // Pushing two history entries onto the web view's shadow gives the back and forward
        // buttons a page to move to: page first, then page?step=2.
        shadowOf(web).pushEntryToHistory(page);
        shadowOf(web).pushEntryToHistory(page + "?step=2");
        // Back from page?step=2 lands on page, and forward returns to page?step=2.
        payment.findViewById(R.id.pageBackBtn).performClick();
        assertEquals(page, web.getUrl());
        payment.findViewById(R.id.forwardBtn).performClick();
        assertEquals(page + "?step=2", web.getUrl());
        payment.findViewById(R.id.shareBtn).performClick();
        // Share starts a chooser, and the text intent sits inside it as EXTRA_INTENT; its
        // EXTRA_TEXT is the web view's current URL.
        assertEquals(page + "?step=2", ((Intent) shadowOf(payment).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        payment.findViewById(R.id.browserBtn).performClick();
        // The browser button starts an intent whose data is the current URL.
        assertEquals(page + "?step=2", shadowOf(payment).getNextStartedActivity().getDataString());
        // The first navBack goes back one page in the web history; the second, with no history
        // left, finishes the screen.
        payment.findViewById(R.id.navBackBtn).performClick();
        assertEquals(page, web.getUrl());
        payment.findViewById(R.id.navBackBtn).performClick();
        assertTrue(payment.isFinishing());
    }

    /** The form's Continue without connection offers the first rate again in the no-internet dialog; its retry applies it and the form closes. */
    @Test
    public void rateRetriedWithoutConnection() throws Exception {
        ActivityController<CommonChooseAdressActivity> controller = CheckoutTry.addressScreen("retry@example.com");
        CheckoutTry.addAddress(controller, "1 Harbor Road");
        review(controller);
        controller.get().addNewLayout.performClick();
        CommonCheckoutActivity formScreen = CheckoutTry.next(controller.get(), CommonCheckoutActivity.class);
        ConnectivityManager network = (ConnectivityManager) formScreen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is saved here so that it can be put back before the retry.
        NetworkInfo connected = network.getActiveNetworkInfo();
        // Setting the active network to null is how the test makes the form screen see no
        // connection.
        shadowOf(network).setActiveNetworkInfo(null);
        formScreen.findViewById(R.id.continueBtn).performClick();
        AppRun.settle(2000);
        // The first dialog shown is the no-internet dialog, and its first text is the title.
        View dialog = AppRun.shownDialogs().get(0).getWindow().getDecorView();
        assertEquals("CONNECTION ERROR", AppRun.texts(dialog).get(0));
        // The connection is restored before TRY AGAIN is tapped, so the rate applied on retry gets
        // through and the form can close.
        shadowOf(network).setActiveNetworkInfo(connected);
        AccountTry.tap(dialog, "TRY AGAIN");
        AppRun.settle(2000);
        assertTrue(formScreen.isFinishing());
    }
}
