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
 * address screen, the address form (a field left empty, a name without last name, then complete), Next, the review with a
 * rate, another rate chosen, Complete order, the web checkout's payment page submitted; then Jane's address book (addressBook):
 * her saved address, a new one with a field left empty, then saved, then deleted, the saved one edited; screenshots target/checkout-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutTry {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /** A signed-up customer's basket with the jacket, checked out natively (the store's web checkout off for signed-in customers): the address screen. */
    static ActivityController<CommonChooseAdressActivity> addressScreen() throws Exception {
        Theme3MainActivity home = AccountTry.home();
        AccountTry.openMenu(home, "m-10");
        AccountTry.signUp(AccountTry.started(home, CommonLoginActivity.class), "Sam", "Lee", "sam@example.com", "secret2");
        BasketHelper.addItem(1, BelritoApplication.instance, BasketTest.JACKET);
        CommonBasketActivity basket = Robolectric.buildActivity(CommonBasketActivity.class, new Intent()).setup().get();
        AppRun.settle(2000);
        basket.checkoutButton.performClick();
        AppRun.settle(3000);
        return Robolectric.buildActivity(CommonChooseAdressActivity.class, shadowOf(basket).getNextStartedActivity()).setup();
    }

    /** Fills the address form; name is the full name. */
    static void fill(CommonShippingFragment form, String name, String address1, String city, String zip) {
        form.nameInput.setText(name);
        form.address1Input.setText(address1);
        form.cityInput.setText(city);
        form.zipInput.setText(zip);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        AppRun.settle(3000);
        return activity;
    }

    /** Submits the web checkout page's form as it stands (its inputs' values, the chosen rate), as the Place order button does. */
    static String placeOrder(String pageUrl) throws Exception {
        String page = new String(new URL(pageUrl).openStream().readAllBytes(), StandardCharsets.UTF_8);
        StringBuilder form = new StringBuilder();
        Matcher input = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(page);
        while (input.find()) form.append(input.group(1)).append('=').append(URLEncoder.encode(input.group(2), "UTF-8")).append('&');
        Matcher rate = Pattern.compile("<option value=\"([^\"]+)\" selected>").matcher(page);
        form.append("rate=").append(rate.find() ? rate.group(1) : "");
        HttpURLConnection post = (HttpURLConnection) new URL(pageUrl + "/complete").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setInstanceFollowRedirects(false);
        post.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        String location = post.getHeaderField("Location");
        System.out.println("Place order: " + form + " -> " + post.getResponseCode() + " " + location);
        return new URL(new URL(pageUrl), location).toString();
    }

    /** What the storefront replacement holds of a checkout: completedAt, its shipping line and order. */
    static java.util.Map<String, Object> order(String checkoutId) {
        return (java.util.Map<String, Object>) ((java.util.Map<String, Object>) AppRun.storefront.execute("{node(id:\"" + checkoutId
                + "\"){...on Checkout{completedAt,shippingLine{title},order{name,totalPriceV2{amount}}}}}").get("data")).get("node");
    }

    @Test
    public void checkout() throws Exception {
        ActivityController<CommonChooseAdressActivity> controller = addressScreen();
        CommonChooseAdressActivity address = controller.get();
        AppRun.settle(2000);
        AppRun.report(address, "target/checkout-address.png");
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
        fill(form, "Sam", "1 Harbor Road", "Portland", "04101");
        form.saveButton.performClick();
        AppRun.settle(1000);
        System.out.println("No last name: " + AccountTry.dialog());
        fill(form, "Sam Lee", "1 Harbor Road", "Portland", "04101");
        form.saveButton.performClick();
        AppRun.settle(3000);
        System.out.println("Form finished: " + formScreen.isFinishing());

        controller.pause().stop().restart().start().resume();
        AppRun.settle(1000);
        AppRun.report(address, "target/checkout-address-chosen.png");
        address.nextButton.performClick();
        AppRun.settle(3000);
        CommonCheckoutActivity review = next(address, CommonCheckoutActivity.class);
        AppRun.report(review, "target/checkout-review.png");

        CommonReviewFragment reviewPage = (CommonReviewFragment) review.getSupportFragmentManager().findFragmentById(R.id.container);
        reviewPage.titleText.performClick();
        ShadowActivity.IntentForResult request = shadowOf(review).getNextStartedActivityForResult();
        CommonSelectShippingActivity rates = Robolectric.buildActivity(CommonSelectShippingActivity.class, request.intent).setup().get();
        AppRun.settle(2000);
        ((ViewGroup) rates.findViewById(R.id.shippingRatesLy)).getChildAt(1).performClick();
        AppRun.report(rates, "target/checkout-rates.png");
        rates.findViewById(R.id.continueBtn).performClick();
        shadowOf(review).receiveResult(request.intent, shadowOf(rates).getResultCode(), shadowOf(rates).getResultIntent());
        AppRun.settle(3000);
        AppRun.report(review, "target/checkout-review-express.png");

        reviewPage.completeButton.performClick();
        AppRun.settle(2000);
        CommonWebCheckoutActivity payment = next(review, CommonWebCheckoutActivity.class);
        WebView web = payment.webView;
        String thankYou = placeOrder(shadowOf(web).getLastLoadedUrl());
        String checkoutId = BelritoApplication.instance.currentCheckout.getId().value;
        shadowOf(web).getWebViewClient().onPageStarted(web, thankYou, null);
        AppRun.settle(3000);
        AppRun.report(payment, "target/checkout-order.png");
        System.out.println("Order: " + order(checkoutId));
        AccountTry.tap(AppRun.shownDialogs().get(0).getWindow().getDecorView(), "OK");
        Activity orders = next(payment, Theme3MainActivity.class);
        AppRun.settle(3000);
        AppRun.report(orders, "target/checkout-orders.png");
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
        form.address1Input.setText("14 Market St");
        form.saveButton.performClick();
        AppRun.settle(3000);
        System.out.println("Edited, form finished: " + editScreen.isFinishing());
        controller.pause().stop().restart().start().resume();
        AppRun.settle(2000);
        AppRun.report(book, "target/checkout-address-book-edited.png");
    }
}
