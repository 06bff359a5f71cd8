/*
 * Walks the same notification, chat, sign-in, currency, language, loyalty and store-choice flows
 * as the assertion tests, but checks nothing. Instead it prints the values a reader would inspect
 * and saves each screen as a picture under target through AppRun.report. Native graphics mode
 * makes Robolectric actually draw the views, so the pictures show real rendering. Servers start
 * once for the class, each screen is built from the intent the previous one started, and the tries
 * that change the served store data set it back afterwards.
 */
package com.belrito.base.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.theme3.activity.Theme3MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.AppRun;

/**
 * The tries of issue 20 (README): `mvn -q test -Dtest=ServicesTry`: notifications, chat (and its sign-in), currency, language,
 * loyalty (LoyaltyLion, Smile) and store choice (target/notifications.png, chats.png, chat.png, chat-sign-in.png, chat-signed-in.png, currency-*.png,
 * language-home.png, language-drawer.png, language-product.png, language-collection.png, language-basket.png, language-blog.png,
 * loyalty.png, loyalty-smile.png, stores.png, store-chosen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesTry {
    @BeforeClass
    public static void servers() throws Exception {
        // The servers are started once for the whole class, so every try runs against the same
        // backend.
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Test
    public void notifications() throws Exception {
        Theme3MainActivity home = AccountTry.home();
        AccountTry.openMenu(home, "m-12");
        RecyclerView list = home.findViewById(R.id.notificationRv);
        // The first page's count is printed before scrolling, so the growth brought by the next
        // page shows in the output.
        System.out.println("Notifications page 1: " + list.getAdapter().getItemCount());
        // The scroll goes to the last loaded position, count minus one, which is what asks for the
        // next page, and measure and layout make the scroll take effect under Robolectric.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The count is printed again only after a settle of 2000.
        AppRun.settle(2000);
        System.out.println("After scrolling to the end: " + list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 1920);
        // Back at the top, child 0 is the first row, and after tapping it the backend's list of
        // read ids is printed.
        list.getChildAt(0).performClick();
        AppRun.settle(1000);
        System.out.println("Read on the backend: " + AppRun.backend.readNotifications);
        AppRun.report(home, "target/notifications.png");
    }

    /** The drawer opened (without its animation, which Robolectric does not finish): its language and currency line. */
    private static void drawer(Theme3MainActivity home, String png) throws Exception {
        home.drawerLayout.openDrawer(android.view.Gravity.START, false);
        AppRun.settle(300);
        // The drawer shows its own copy of the language and currency line, and that copy is
        // printed before the picture.
        System.out.println("Drawer line: " + ((android.widget.TextView) home.findViewById(com.belrito.theme3.R.id.currencyTv)).getText());
        AppRun.report(home, png);
    }

    /** The fast-action bar's currency: EUR chosen, its rate fetched, the app restarted; the product page shows euros. */
    @Test
    public void currency() throws Exception {
        Theme3MainActivity home = BlogTry.openMenu("Home");
        // Tapping the currency line starts the chooser for a result, and its intent is kept to
        // hand the answer back.
        home.findViewById(com.belrito.theme3.R.id.currencyTv).performClick();
        android.content.Intent choose = org.robolectric.Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        CommonChooseLanguageAndCurrencyActivity chooser = (CommonChooseLanguageAndCurrencyActivity) AppRun.launch(CommonChooseLanguageAndCurrencyActivity.class, choose, 500);
        // The chooser is pictured before any choice is made.
        AppRun.report(chooser, "target/currency-choice.png");
        chooser.chooseShopneyCurrency("EUR");
        // Passing the chooser's result intent to home with RESULT_OK plays the chooser closing,
        // after which home applies the choice and restarts.
        org.robolectric.Shadows.shadowOf(home).receiveResult(choose, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(chooser).getResultIntent());
        AppRun.settle(2000);
        // The rate is read from shopneyMCCurrencyRate with 0 as default, so a printed 0 means no
        // rate was kept, and printing the next started activity also takes the restart intent off
        // the queue.
        System.out.println("Rate kept: " + com.belrito.BelritoApplication.instance.prefs.getFloat("shopneyMCCurrencyRate", 0) + ", restarted: " + org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
        // Home is reopened because the old instance was restarted.
        home = BlogTry.openMenu("Home");
        AppRun.report(home, "target/currency-home.png");
        drawer(home, "target/currency-drawer.png");
        android.app.Activity product = com.belrito.theme3.activity.ProductDetailTry.open("gid://shopify/Product/2001");
        AppRun.report(product, "target/currency-product.png");
    }

    /** The fast-action bar's language: Deutsch chosen, the app restarted; the menu comes translated by the store's translation service. */
    @Test
    public void language() throws Exception {
        Theme3MainActivity home = BlogTry.openMenu("Home");
        home.findViewById(com.belrito.theme3.R.id.currencyTv).performClick();
        android.content.Intent choose = org.robolectric.Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        CommonChooseLanguageAndCurrencyActivity chooser = (CommonChooseLanguageAndCurrencyActivity) AppRun.launch(CommonChooseLanguageAndCurrencyActivity.class, choose, 500);
        // Only the language is chosen here, so the currency stays as it was.
        chooser.chooseLanguage("de");
        org.robolectric.Shadows.shadowOf(home).receiveResult(choose, android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(chooser).getResultIntent());
        System.out.println("Restarted: " + org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
        // The home entry is opened by its German label, because the menu is already translated by
        // now.
        home = BlogTry.openMenu("Startseite");
        java.util.List<String> rows = new java.util.ArrayList<>();
        // Rows that are not a MenuItem are printed through String.valueOf, so the printed list
        // keeps every menu row in order.
        for (Object row : home.menuItems) rows.add(row instanceof app.model.MenuItem ? ((app.model.MenuItem) row).getTitle() : String.valueOf(row));
        System.out.println("Menu in German: " + rows);
        AppRun.report(home, "target/language-home.png");
        drawer(home, "target/language-drawer.png");
        AppRun.report(com.belrito.theme3.activity.ProductDetailTry.open("gid://shopify/Product/2001"), "target/language-product.png");
        // The collection is opened directly by its categoryId extra, and its title is printed to
        // show whether it was translated.
        android.app.Activity outerwear = CategorySearchTry.open(CommonCategoryActivity.class, new android.content.Intent().putExtra("categoryId", "gid://shopify/Collection/1002"));
        System.out.println("Collection title: " + ((android.widget.TextView) outerwear.findViewById(R.id.titleTv)).getText());
        AppRun.report(outerwear, "target/language-collection.png");
        // One jacket goes into the basket, so the basket screen has a line whose name can be seen
        // in German.
        app.callbacks.BasketHelper.addItem(1, com.belrito.BelritoApplication.instance, BasketTest.JACKET);
        CommonBasketActivity basket = (CommonBasketActivity) AppRun.launch(CommonBasketActivity.class, null, 2000);
        System.out.println("Basket lines: " + AppRun.texts(basket.basketRecycler));
        AppRun.report(basket, "target/language-basket.png");
        AppRun.report(BlogTry.openMenu("Journal"), "target/language-blog.png");
    }

    /** Rewards (LoyaltyLion): a guest signs in as jane@example.com, then the programme page is built with the store's credentials. */
    @Test
    public void loyalty() throws Exception {
        rewards("target/loyalty.png");
    }

    /** Rewards with the store's Smile on (a copy of the store data): after the sign-in, Smile's panel with the customer's token from the backend. */
    @Test
    public void smile() throws Exception {
        // Switches the smile flag in the served store data from false to true, and serveStore with
        // no arguments in finally serves the unchanged data again even if the try throws.
        AppRun.serveStore("\"smile\": {\"active\": \"false\"", "\"smile\": {\"active\": \"true\"");
        try {
            rewards("target/loyalty-smile.png");
        } finally {
            AppRun.serveStore();
        }
    }

    private static void rewards(String png) throws Exception {
        Theme3MainActivity home = AccountTry.home();
        AccountTry.openMenu(home, "m-13");
        // Opening m-13 as a guest starts the sign-in screen for a result, and that intent both
        // builds the login screen and routes its result back.
        android.content.Intent login = org.robolectric.Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        CommonLoginActivity loginScreen = (CommonLoginActivity) org.robolectric.Robolectric.buildActivity(CommonLoginActivity.class, login).setup().get();
        AccountTry.type(loginScreen, R.id.emailEt, "jane@example.com");
        AccountTry.type(loginScreen, R.id.passwordEt, "secret1");
        loginScreen.loginButton.performClick();
        AccountTry.settle();
        // Printing the result code, whether the screen is finishing, the signed-in state and the
        // cached customer shows whether the sign-in worked before the page itself is judged.
        System.out.println("Login: result " + org.robolectric.Shadows.shadowOf(loginScreen).getResultCode() + ", finished " + loginScreen.isFinishing()
                + ", signed in " + com.belrito.BelritoApplication.instance.isLoggedIn() + ", customer " + app.checkout.CacheHelper.getCustomer().getCustomerId() + " " + app.checkout.CacheHelper.getCustomer().getEmail());
        // The login screen's result code is handed back to home with no data, as closing the
        // screen would.
        org.robolectric.Shadows.shadowOf(home).receiveResult(login, org.robolectric.Shadows.shadowOf(loginScreen).getResultCode(), null);
        AppRun.settle(2000);
        com.belrito.base.fragment.loyalty.LoyaltyLionFragment page = (com.belrito.base.fragment.loyalty.LoyaltyLionFragment)
                home.getSupportFragmentManager().findFragmentById(baseres.ViewIds.container);
        System.out.println("Loyalty credentials: " + com.belrito.BelritoApplication.instance.loyaltyToken + " / " + com.belrito.BelritoApplication.instance.loyaltySecret);
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL loaded = org.robolectric.Shadows.shadowOf(page.webView).getLastLoadDataWithBaseURL();
        // loaded is null when the page never called loadDataWithBaseURL, so the print guards
        // against it.
        System.out.println("Loyalty page: " + (loaded == null ? null : loaded.baseUrl + " " + loaded.data));
        AppRun.report(home, png);
    }

    /** A multi-store account: the start shows the store list; choosing Europe restarts the app on that store (which then meets the plan check). */
    @Test
    public void store() throws Exception {
        // With multiStore on, the launcher opens on the store list.
        AppRun.backend.store.addProperty("multiStore", true);
        android.app.Activity stores = AppRun.launch(com.belrito.LauncherActivity.class, null, 2000);
        AppRun.report(stores, "target/stores.png");
        RecyclerView list = stores.findViewById(R.id.storeRv);
        list.layout(0, 0, 1080, 1920);
        // Child 1 is the second store, and tapping it starts the launcher again, which is built
        // from that intent.
        list.getChildAt(1).performClick();
        android.app.Activity restarted = AppRun.launch(com.belrito.LauncherActivity.class, org.robolectric.Shadows.shadowOf(stores).getNextStartedActivity(), 2000);
        // The backend's list of authenticated stores shows which store the restart signed on to.
        System.out.println("Stores authenticated: " + AppRun.backend.authenticatedStores);
        AppRun.report(restarted, "target/store-chosen.png");
        // The flag is set back so that the other tries in the class start on a single store.
        AppRun.backend.store.addProperty("multiStore", false);
    }

    /** A visitor who never gave an e-mail opens Messages: the sign-in screen comes first; signed in as Jane, the chat opens. */
    @Test
    public void chatSignIn() throws Exception {
        Theme3MainActivity home = BlogTry.openMenu("Messages");
        android.app.Activity chats = org.robolectric.Robolectric.buildActivity(com.belrito.base.activity.chat.MessageScreenActivity.class,
                org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        // With no e-mail known, the chat list screen finishes and starts the sign-in screen, and
        // the print shows both along with the type extra of that intent.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(chats).getNextStartedActivity();
        System.out.println("Messages without an e-mail: finished " + chats.isFinishing() + ", opens " + next.getComponent().getShortClassName() + " type " + next.getStringExtra("type"));
        CommonLoginActivity login = org.robolectric.Robolectric.buildActivity(CommonLoginActivity.class, next).setup().get();
        AccountTry.type(login, R.id.emailEt, "jane@example.com");
        AccountTry.type(login, R.id.passwordEt, "secret1");
        AppRun.report(login, "target/chat-sign-in.png");
        login.loginButton.performClick();
        AccountTry.settle();
        // After signing in, the login screen starts Messages instead of returning, and that intent
        // builds the chat list for the picture.
        next = BasketTest.nextStarted(login);
        System.out.println("Signed in: login finished " + login.isFinishing() + ", opens " + next.getComponent().getShortClassName() + " type " + next.getStringExtra("type"));
        AppRun.report(AppRun.launch(com.belrito.base.activity.chat.MessageScreenActivity.class, next, 2000), "target/chat-signed-in.png");
    }

    /** A guest who gave their e-mail at checkout opens Messages, their chat, and sends a message. */
    @Test
    public void chat() throws Exception {
        com.belrito.base.util.BelritoUtils.logoutCustomer(); // a customer cached by an earlier try's sign-in would be the chats' visitor
        // The stored e-mail makes this visitor a guest known by address, so Messages opens the
        // chat list directly instead of asking them to sign in.
        com.belrito.BelritoApplication.instance.preferences.edit().putString("email", "guest@harbor-pine.example.com").apply();
        Theme3MainActivity home = BlogTry.openMenu("Messages");
        android.app.Activity chats = AppRun.launch(com.belrito.base.activity.chat.MessageScreenActivity.class,
                org.robolectric.Shadows.shadowOf(home).getNextStartedActivity(), 2000);
        AppRun.report(chats, "target/chats.png");
        RecyclerView list = chats.findViewById(R.id.chatRv);
        // A layout pass is needed before the list has a child row to tap.
        list.layout(0, 0, 1080, 1920);
        // The first chat is opened, and its screen is built from the intent the tap started.
        list.getChildAt(0).performClick();
        com.belrito.base.activity.chat.ChatScreen chat = (com.belrito.base.activity.chat.ChatScreen) AppRun.launch(
                com.belrito.base.activity.chat.ChatScreen.class, org.robolectric.Shadows.shadowOf(chats).getNextStartedActivity(), 1000);
        chat.messageInput.setText("Thank you! Is it in stock in blue?");
        // The action view sends the typed message, and the settle that follows comes before the
        // picture, so the picture is taken after the send.
        chat.actionView.performClick();
        AppRun.settle(1000);
        AppRun.report(chat, "target/chat.png");
    }
}
