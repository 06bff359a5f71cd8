package com.belrito.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.theme3.activity.Theme3MainActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.callbacks.BasketHelper;
import start.AppRun;

/**
 * The checkout try (README): `mvn -q test -Dtest=CheckoutTry`: a new customer signs up, checks out the basket natively: the
 * address screen, the address form (a field left empty, a name without last name, then complete), a second address chosen,
 * Next (the customer's default before and after), the review with a rate, the order note saved, another rate chosen,
 * Complete order, the web checkout's payment page submitted; a guest's address form (guest): the e-mail on the checkout,
 * then each button of the web checkout; then Jane's address book (addressBook):
 * her saved address, a new one with a field left empty, then saved, then deleted, the saved one edited; screenshots target/checkout-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutTry {
    /**
     * Runs once for the whole class, so every test here shares the same servers, and whatever one
     * test leaves on them (customers, addresses, the basket) is still there for the next.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /**
     * A customer Sam Lee signed up with this e-mail, the jacket in the basket, checked out natively (the store's web checkout
     * off for signed-in customers): the address screen (no address kept from an earlier test's customer).
     */
    static ActivityController<CommonChooseAdressActivity> addressScreen(String email) throws Exception {
        // The cache is reached through getInstance and outlives a single test, so the addresses of
        // an earlier test's customer are cleared before this customer signs up.
        com.belrito.base.util.CacheManager.getInstance().addresses.clear();
        Theme3MainActivity home = AccountTry.home();
        AccountTry.openMenu(home, "m-10");
        AccountTry.signUp(AccountTry.started(home, CommonLoginActivity.class), "Sam", "Lee", email, "secret2");
        // The jacket goes into the basket before the basket screen is built, so the screen is set
        // up with it already in the basket.
        BasketHelper.addItem(1, BelritoApplication.instance, BasketTest.JACKET);
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class, new Intent()).setup().get();
        AppRun.settle(2000);
        basket.checkoutButton.performClick();
        AppRun.settle(3000);
        // Robolectric records a started activity without launching it, so the address screen is
        // built here from the intent the basket started. The controller is returned, not the
        // activity, so callers can replay leaving and coming back to the screen.
        return Robolectric.buildActivity(CommonChooseAdressActivity.class, shadowOf(basket).getNextStartedActivity()).setup();
    }

    /** Fills the address form; name is the full name. */
    static void fill(CommonShippingFragment form, String name, String address1, String city, String zip) {
        form.nameInput.setText(name);
        form.address1Input.setText(address1);
        form.cityInput.setText(city);
        form.zipInput.setText(zip);
    }

    /**
     * Builds the activity `from` started last and lets it load. getNextStartedActivity removes the
     * intent it returns, so two calls for one start find nothing the second time.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        AppRun.settle(3000);
        return activity;
    }

    /** Submits the web checkout page's form as it stands (its inputs' values, the chosen rate), as the Place order button does. */
    static String placeOrder(String pageUrl) throws Exception {
        // The page is fetched over HTTP because Robolectric's WebView only records the URLs it is
        // given and runs no page, so the form has to be rebuilt from the HTML.
        String page = new String(new URL(pageUrl).openStream().readAllBytes(), StandardCharsets.UTF_8);
        StringBuilder form = new StringBuilder();
        Matcher input = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
        while (input.find()) form.append(input.group(1)).append('=').append(URLEncoder.encode(input.group(2), "UTF-8")).append('&');
        // Only the first option marked selected is sent, and an empty rate is sent when none is
        // marked. Rate is appended last, so the body never ends in '&'.
        Matcher rate = Pattern.compile("<option value=\"([^\"]+)\" selected>").matcher(page);
        form.append("rate=").append(rate.find() ? rate.group(1) : "");
        HttpURLConnection post = (HttpURLConnection) new URL(pageUrl + "/complete").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // Redirects are not followed, so the Location header, which holds the page the app is sent
        // to next, can be read and handed to the WebView's client.
        post.setInstanceFollowRedirects(false);
        post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        String location = post.getHeaderField("Location");
        System.out.println("Place order: " + form + " -> " + post.getResponseCode() + " " + location);
        // Location may be relative, so it is resolved against the page's URL.
        return new URL(new URL(pageUrl), location).toString();
    }

    /** What the storefront replacement holds of a checkout: completedAt, its shipping line and order. */
    static java.util.Map<String, Object> order(String checkoutId) {
        return held("node(id:\"" + checkoutId + "\"){...on Checkout{completedAt,shippingLine{title},order{name,totalPriceV2{amount}}}}");
    }

    /** What the storefront replacement holds under one root field, e.g. the app's checkout's note and e-mail, or the signed-in customer's default address. */
    static java.util.Map<String, Object> held(String field) {
        // The query is wrapped in braces, and the value of the first entry under "data" is
        // returned. So `field` must be a single root field, and its result must be an object.
        return (java.util.Map<String, Object>) ((java.util.Map<String, Object>) ((java.util.Map<String, Object>) AppRun.storefront.execute("{" + field + "}").get("data")).values().iterator().next());
    }

    static java.util.Map<String, Object> checkoutHeld() {
        // Uses the id of the app's checkout at the moment of the call.
        return held("node(id:\"" + BelritoApplication.instance.checkout.getId().value + "\"){...on Checkout{note,email}}");
    }

    static Object defaultAddress() {
        return held("customer(customerAccessToken:\"" + app.checkout.CacheHelper.getCustomer().getToken() + "\"){defaultAddress{address1}}").get("defaultAddress");
    }

    /** Adds an address through the address screen's form (Sam Lee in Portland); the screen is then shown again. */
    static void addAddress(ActivityController<CommonChooseAdressActivity> controller, String address1) throws Exception {
        controller.get().addNewLayout.performClick();
        CommonShippingFragment form = (CommonShippingFragment) next(controller.get(), CommonCheckoutActivity.class).getSupportFragmentManager().findFragmentById(R.id.container);
        fill(form, "Sam Lee", address1, "Portland", "04101");
        form.saveButton.performClick();
        AppRun.settle(2000);
        // Pausing, stopping and resuming the controller replays coming back to the address screen
        // once the form has closed.
        controller.pause().stop().restart().start().resume();
        AppRun.settle(2000);
    }

    @Test
    public void checkout() throws Exception {
        ActivityController<CommonChooseAdressActivity> controller = addressScreen("sam@example.com");
        CommonChooseAdressActivity address = controller.get();
        AppRun.settle(2000);
        AppRun.report(address, "target/checkout-address.png");
        // Next is tapped before the customer has any address. The dialog's text is printed, not
        // asserted.
        address.nextButton.performClick();
        System.out.println("Next without address: " + AccountTry.dialog());

        address.addNewLayout.performClick();
        CommonCheckoutActivity formScreen = next(address, CommonCheckoutActivity.class);
        CommonShippingFragment form = (CommonShippingFragment) formScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        fill(form, "Sam Lee", "1 Harbor Road", "", "04101");
        form.saveButton.performClick();
        AppRun.settle(1000);
        AppRun.report(formScreen, "target/checkout-form-empty-field.png");
        System.out.println("Empty city: " + AccountTry.dialog());
        // A one-word name, i.e. no last name.
        fill(form, "Sam", "1 Harbor Road", "Portland", "04101");
        form.saveButton.performClick();
        AppRun.settle(1000);
        System.out.println("No last name: " + AccountTry.dialog());
        fill(form, "Sam Lee", "1 Harbor Road", "Portland", "04101");
        form.saveButton.performClick();
        AppRun.settle(3000);
        System.out.println("Form finished: " + formScreen.isFinishing());

        // Returns to the address screen after the form has finished.
        controller.pause().stop().restart().start().resume();
        AppRun.settle(1000);
        // Printed here and again after Next, so the output shows whether Next changed the
        // customer's default address.
        System.out.println("Default address: " + defaultAddress());
        addAddress(controller, "2 Pier Lane");
        // getChildAt counts the row views laid out, not adapter positions. This presses the second
        // row shown.
        address.addressRecycler.getChildAt(1).performClick();
        AppRun.report(address, "target/checkout-address-chosen.png");
        address.nextButton.performClick();
        AppRun.settle(3000);
        System.out.println("Next with " + address.chosenAddress().n() + " chosen, default address: " + defaultAddress());
        CommonCheckoutActivity review = next(address, CommonCheckoutActivity.class);
        AppRun.report(review, "target/checkout-review.png");

        CommonReviewFragment reviewPage = (CommonReviewFragment) review.getSupportFragmentManager().findFragmentById(R.id.container);
        reviewPage.noteText.performClick();
        CommonOrderNoteActivity note = next(review, CommonOrderNoteActivity.class);
        note.noteInput.setText("Please leave it at the door");
        AppRun.report(note, "target/checkout-note.png");
        note.findViewById(R.id.saveBtn).performClick();
        AppRun.settle(2000);
        System.out.println("Note saved, screen finished " + note.isFinishing() + ", checkout holds " + checkoutHeld());
        reviewPage.titleText.performClick();
        // The rate list is started for a result. The recorded request is kept so its result can be
        // handed back to the review screen by hand.
        ShadowActivity.IntentForResult request = shadowOf(review).getNextStartedActivityForResult();
        CommonSelectShippingActivity rates = Robolectric.buildActivity(CommonSelectShippingActivity.class, request.intent).setup().get();
        AppRun.settle(2000);
        ((ViewGroup) rates.findViewById(R.id.shippingRatesLy)).getChildAt(1).performClick();
        AppRun.report(rates, "target/checkout-rates.png");
        rates.findViewById(R.id.continueBtn).performClick();
        // Robolectric does not deliver activity results by itself. This passes the rate screen's
        // result code and intent back to the review screen.
        shadowOf(review).receiveResult(request.intent, shadowOf(rates).getResultCode(), shadowOf(rates).getResultIntent());
        AppRun.settle(3000);
        AppRun.report(review, "target/checkout-review-express.png");

        reviewPage.completeButton.performClick();
        AppRun.settle(2000);
        CommonWebCheckoutActivity payment = next(review, CommonWebCheckoutActivity.class);
        WebView web = payment.webView;
        // The last URL loaded into the WebView is the payment page. Its form is submitted here in
        // place of the page's button.
        String thankYou = placeOrder(shadowOf(web).getLastLoadedUrl());
        // The checkout the order was placed for. It is read before the app is told of the
        // thank-you page.
        String checkoutId = BelritoApplication.instance.currentCheckout.getId().value;
        // No page loads in Robolectric's WebView, so the thank-you URL is handed to the app's
        // WebView client as if the page had started loading.
        shadowOf(web).getWebViewClient().onPageStarted(web, thankYou, null);
        AppRun.settle(3000);
        AppRun.report(payment, "target/checkout-order.png");
        System.out.println("Order: " + order(checkoutId));
        // Dismisses the first dialog shown, by its OK button.
        AccountTry.tap(AppRun.shownDialogs().get(0).getWindow().getDecorView(), "OK");
        Activity orders = next(payment, Theme3MainActivity.class);
        AppRun.settle(3000);
        AppRun.report(orders, "target/checkout-orders.png");
    }

    /** A guest's address form (the checkout screen in addressCreate mode): Save puts the e-mail on the checkout and opens the web checkout; its buttons. */
    @Test
    public void guest() throws Exception {
        BasketTest.openBasket(BasketTest.JACKET);
        com.belrito.base.util.BelritoUtils.logoutCustomer(); // no customer left from an earlier test
        CommonCheckoutActivity formScreen = Robolectric.buildActivity(CommonCheckoutActivity.class, new Intent().putExtra("from", "addressCreate")).setup().get();
        CommonShippingFragment form = (CommonShippingFragment) formScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        fill(form, "Ann Lee", "5 Dock St", "Portland", "04101");
        form.emailInput.setText("ann@example.com");
        form.saveButton.performClick();
        AppRun.settle(2000);
        System.out.println("Guest's e-mail: checkout holds " + checkoutHeld() + ", kept " + BelritoApplication.instance.preferences.getString("email", null));
        CommonWebCheckoutActivity payment = next(formScreen, CommonWebCheckoutActivity.class);
        AppRun.report(payment, "target/checkout-web.png");
        WebView web = payment.webView;
        String page = web.getUrl();
        shadowOf(web).pushEntryToHistory(page); // the page, then a link followed in it
        shadowOf(web).pushEntryToHistory(page + "?step=2");
        // All the buttons are pressed on the one screen in this order, so each printed line shows
        // the state the earlier presses left. The nav back button is pressed twice.
        for (int id : new int[]{R.id.pageBackBtn, R.id.forwardBtn, R.id.shareBtn, R.id.browserBtn, R.id.navBackBtn, R.id.navBackBtn}) {
            payment.findViewById(id).performClick();
            // A chooser carries the intent it shares in EXTRA_INTENT, so that intent's text is
            // printed. Any other started intent prints its data URI.
            Intent started = shadowOf(payment).getNextStartedActivity(), shared = started == null ? null : started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println(((android.widget.TextView) payment.findViewById(id)).getText() + ": page " + web.getUrl() + ", finishing " + payment.isFinishing()
                    + (started == null ? "" : ", started " + started.getAction() + " " + (shared != null ? shared.getStringExtra(Intent.EXTRA_TEXT) : started.getData())));
        }
    }

    /** Jane signs in and opens her account's address book. */
    static ActivityController<CommonChooseAdressActivity> janesAddressBook() throws Exception {
        Theme3MainActivity home = AccountTry.home();
        AccountTry.logIn(home, "jane@example.com", "secret1");
        AccountTry.tap(home.getWindow().getDecorView(), "ADDRESS BOOK");
        ActivityController<CommonChooseAdressActivity> controller = Robolectric.buildActivity(CommonChooseAdressActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        AppRun.settle(2000);
        return controller;
    }

    /** The account's address book: Jane's saved address, a new one refused with a field left empty, then saved. */
    @Test
    public void addressBook() throws Exception {
        ActivityController<CommonChooseAdressActivity> controller = janesAddressBook();
        CommonChooseAdressActivity book = controller.get();
        AppRun.report(book, "target/checkout-address-book.png");
        book.addNewLayout.performClick();
        CommonCheckoutActivity formScreen = next(book, CommonCheckoutActivity.class);
        CommonShippingFragment form = (CommonShippingFragment) formScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        // Address line left empty. The save should be refused with a dialog.
        fill(form, "Jane Doe", "", "Springfield", "62702");
        form.saveButton.performClick();
        AppRun.settle(1000);
        System.out.println("Empty address: " + AccountTry.dialog());
        fill(form, "Jane Doe", "9 Elm St", "Springfield", "62702");
        form.saveButton.performClick();
        AppRun.settle(3000);
        System.out.println("Saved, form finished: " + formScreen.isFinishing() + ", dialog " + AccountTry.dialog());
        controller.pause().stop().restart().start().resume();
        AppRun.settle(2000);
        AppRun.report(book, "target/checkout-address-book-added.png");
        ((android.view.ViewGroup) book.addressRecycler.getChildAt(1)).getChildAt(1).performClick();
        AppRun.settle(3000);
        AppRun.report(book, "target/checkout-address-book-deleted.png");
        ((android.view.ViewGroup) book.addressRecycler.getChildAt(0)).getChildAt(2).performClick();
        CommonCheckoutActivity editScreen = next(book, CommonCheckoutActivity.class);
        form = (CommonShippingFragment) editScreen.getSupportFragmentManager().findFragmentById(R.id.container);
        AppRun.report(editScreen, "target/checkout-address-edit.png");
        // Only the address line is changed. The other fields keep what the form showed.
        form.address1Input.setText("14 Market St");
        form.saveButton.performClick();
        AppRun.settle(3000);
        System.out.println("Edited, form finished: " + editScreen.isFinishing());
        controller.pause().stop().restart().start().resume();
        AppRun.settle(2000);
        AppRun.report(book, "target/checkout-address-book-edited.png");
    }
}
