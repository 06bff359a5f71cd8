/*
 * Drives the app's notification, chat, currency, language, loyalty and store-choice screens end to
 * end under Robolectric, against test servers that start once for the class and stop after it.
 * Each next screen is built from the intent its predecessor started, as read from that activity's
 * shadow. The choose helper plays a round trip through the language and currency chooser, and
 * rewards plays a guest's sign-in on the way to the loyalty page. Tests that change the served
 * store data put it back in a finally block, because later tests read the same store.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.activity.chat.ChatScreen;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.theme3.activity.Theme3MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;

/**
 * Issue 20 as a user meets it: notifications page in and are marked read; a chat is listed and a message
 * sent in it; a chosen currency converts the product page's prices; a chosen language translates the menu, a
 * collection's product names and title, the basket's line names and a blog's article titles; Messages asks a visitor without an e-mail to sign in, then opens the chat;
 * the loyalty page is drawn on the shop's domain with the store's credentials for the signed-in customer (with Smile on, Smile's panel with the customer's token); a chosen store is authenticated on the restart.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @BeforeClass
    public static void servers() throws Exception {
        // The servers are started once for the whole class, not per test, so each test must leave
        // the shared store data as it found it.
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Test
    public void notificationsPageInAndAreMarkedRead() throws Exception {
        Theme3MainActivity home = AccountTry.home();
        AccountTry.openMenu(home, "m-12");
        RecyclerView list = home.findViewById(R.id.notificationRv);
        // The first page holds 10 notifications, and the next page arrives only after scrolling to
        // the end.
        assertEquals(10, list.getAdapter().getItemCount());
        // Robolectric lays nothing out by itself, so the list is laid out at 1080 by 1920 before
        // the scroll and again after it, so the scroll to the last row, index 9, takes effect and
        // asks for the next page.
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(9);
        list.layout(0, 0, 1080, 1920);
        AppRun.settle(1500);
        // 13 is the 10 from the first page plus 3 appended from the second, read only after
        // AppRun.settle, by when the assertion expects the page to have arrived.
        assertEquals(13, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        list.layout(0, 0, 1080, 1920);
        // Back at the top, child 1 is the second row, and tapping it is expected to tell the
        // backend that n-2 was read.
        list.getChildAt(1).performClick();
        AppRun.settle(1000);
        assertTrue(AppRun.backend.readNotifications.contains("n-2"));
    }

    @Test
    public void chatIsListedAndAMessageSent() throws Exception {
        com.belrito.base.util.BelritoUtils.logoutCustomer(); // a customer cached by an earlier test's sign-in would be the chats' visitor
        // A stored e-mail lets this visitor see the chat list, whereas without one Messages sends
        // them to sign in, as chatAsksForSignInFirst checks.
        BelritoApplication.instance.preferences.edit().putString("email", "guest@harbor-pine.example.com").apply();
        Theme3MainActivity home = BlogTry.openMenu("Messages");
        Activity chats = AppRun.launch(MessageScreenActivity.class, shadowOf(home).getNextStartedActivity(), 1500);
        RecyclerView list = chats.findViewById(R.id.chatRv);
        list.layout(0, 0, 1080, 1920);
        // The list must be laid out before its rows exist, and only then can the first row's text
        // be read.
        assertTrue(AppRun.texts(list).get(0).startsWith("Harbor & Pine: Yes, at 30 degrees"));
        list.getChildAt(0).performClick();
        ChatScreen chat = (ChatScreen) AppRun.launch(ChatScreen.class, shadowOf(chats).getNextStartedActivity(), 500);
        chat.messageInput.setText("Is it in stock in blue?");
        chat.actionView.performClick();
        AppRun.settle(500);
        // Three messages after sending, the new one among them, and an emptied input show that the
        // send both reached the list and reset the field.
        assertEquals(3, chat.messageAdapter.getItemCount());
        assertEquals("", chat.messageInput.getText().toString());
        assertTrue(AppRun.texts(chat.messageList).contains("Is it in stock in blue?"));
    }

    /** Taps the fast-action bar's language/currency text and returns the chooser's answer to home. */
    private static void choose(Theme3MainActivity home, java.util.function.Consumer<CommonChooseLanguageAndCurrencyActivity> choice) throws Exception {
        // The line on the fast-action bar opens the chooser for a result, so its intent is read
        // with getNextStartedActivityForResult and kept for the answer.
        home.findViewById(com.belrito.theme3.R.id.currencyTv).performClick();
        android.content.Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        CommonChooseLanguageAndCurrencyActivity chooser = (CommonChooseLanguageAndCurrencyActivity) AppRun.launch(CommonChooseLanguageAndCurrencyActivity.class, intent, 300);
        choice.accept(chooser);
        // Handing the chooser's result intent back to home with RESULT_OK plays the chooser
        // closing, and home then applies the choice and restarts.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        AppRun.settle(1500);
        shadowOf(home).getNextStartedActivity(); // the restart: the launcher again, as openMenu runs it
    }

    /**
     * Reads the fast-action bar's line, which joins language, currency and the change prompt, for
     * example English, EUR | change.
     */
    private static String currencyLine(Activity home) {
        return ((android.widget.TextView) home.findViewById(com.belrito.theme3.R.id.currencyTv)).getText().toString();
    }

    @Test
    public void chosenCurrencyConvertsPrices() throws Exception {
        // Home is opened afresh after the choice because the old instance was restarted.
        choose(BlogTry.openMenu("Home"), chooser -> chooser.chooseShopneyCurrency("EUR"));
        assertEquals("English, EUR | change", currencyLine(BlogTry.openMenu("Home")));
        Activity jacket = com.belrito.theme3.activity.ProductDetailTry.open("gid://shopify/Product/2001");
        // The full list of drawn texts is the failure message, so a miss shows what the product
        // page showed instead of a price in EUR.
        assertTrue(AppRun.texts(jacket.getWindow().getDecorView()).toString(), AppRun.texts(jacket.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith(" EUR")));
    }

    @Test
    public void chosenLanguageTranslatesTheMenu() throws Exception {
        // Only German is chosen, so the currency stays USD, which the line's prefix checks below.
        choose(BlogTry.openMenu("Home"), chooser -> chooser.chooseLanguage("de"));
        Theme3MainActivity home = BlogTry.openMenu("Home");
        assertEquals("Startseite", ((app.model.MenuItem) home.menuItems.get(0)).getTitle());
        assertTrue(currencyLine(home), currencyLine(home).startsWith("Deutsch, USD | "));
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Fr\u00fchjahrskollektion", "Neuheiten", "Harbor-Regenjacke")));
        android.app.Activity product = com.belrito.theme3.activity.ProductDetailTry.open("gid://shopify/Product/2001");
        assertEquals("Harbor-Regenjacke", ((android.widget.TextView) product.findViewById(R.id.product_name)).getText().toString());
        // The collection is opened directly by its categoryId extra.
        CommonCategoryActivity outerwear = (CommonCategoryActivity) CategorySearchTry.open(CommonCategoryActivity.class,
                new android.content.Intent().putExtra("categoryId", "gid://shopify/Collection/1002"));
        // The product list needs a layout pass before its row texts exist to be read.
        outerwear.productList.layout(0, 0, 1080, 1920);
        assertTrue(AppRun.texts(outerwear.productList).toString(), AppRun.texts(outerwear.productList).stream().anyMatch(t -> t.contains("Harbor-Regenjacke")));
        assertEquals("Oberbekleidung", ((android.widget.TextView) outerwear.findViewById(R.id.titleTv)).getText().toString());
        app.callbacks.BasketHelper.addItem(1, BelritoApplication.instance, BasketTest.JACKET);
        CommonBasketActivity basket = (CommonBasketActivity) AppRun.launch(CommonBasketActivity.class, null, 2000);
        // A basket line reads as the product name followed by a dash, so the translated name plus
        // a dash marks the line.
        assertTrue(CategorySearchTest.shown(basket.basketRecycler), CategorySearchTest.shown(basket.basketRecycler).contains("Harbor-Regenjacke - "));
        home = BlogTry.openMenu("Journal");
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).toString(), AppRun.texts(home.getWindow().getDecorView()).contains("So entstehen unsere Schals"));
    }

    /** A signed-out visitor without an e-mail opens Messages: the sign-in screen comes first, then the chat. */
    @Test
    public void chatAsksForSignInFirst() throws Exception {
        Theme3MainActivity home = BlogTry.openMenu("Messages");
        // buildActivity with setup runs the list screen to resumed, and with no e-mail known it
        // finishes at once and starts the sign-in screen.
        Activity chats = org.robolectric.Robolectric.buildActivity(MessageScreenActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(chats.isFinishing());
        CommonLoginActivity login = org.robolectric.Robolectric.buildActivity(CommonLoginActivity.class, shadowOf(chats).getNextStartedActivity()).setup().get();
        AccountTry.type(login, R.id.emailEt, "jane@example.com");
        AccountTry.type(login, R.id.passwordEt, "secret1");
        // After a successful sign-in the login screen starts Messages with type main and finishes
        // itself, instead of returning to home.
        login.loginButton.performClick();
        AccountTry.settle();
        android.content.Intent chat = BasketTest.nextStarted(login);
        assertEquals(MessageScreenActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("main", chat.getStringExtra("type"));
        assertTrue(login.isFinishing());
    }

    /** Rewards opened by a guest, who signs in as Jane: what the programme's page loaded. */
    private static org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL rewards() throws Exception {
        Theme3MainActivity home = AccountTry.home();
        AccountTry.openMenu(home, "m-13");
        // Opening m-13 as a guest starts the sign-in screen for a result, and that intent both
        // builds the login screen and routes its result back.
        android.content.Intent login = shadowOf(home).getNextStartedActivityForResult().intent;
        CommonLoginActivity screen = org.robolectric.Robolectric.buildActivity(CommonLoginActivity.class, login).setup().get();
        AccountTry.type(screen, R.id.emailEt, "jane@example.com");
        AccountTry.type(screen, R.id.passwordEt, "secret1");
        screen.loginButton.performClick();
        AccountTry.settle();
        // Handing the login screen's own result code back to home is what lets home go on to the
        // loyalty page.
        shadowOf(home).receiveResult(login, shadowOf(screen).getResultCode(), null);
        AppRun.settle(1500);
        com.belrito.base.fragment.loyalty.LoyaltyLionFragment page = (com.belrito.base.fragment.loyalty.LoyaltyLionFragment)
                home.getSupportFragmentManager().findFragmentById(baseres.ViewIds.container);
        // The shadow WebView records the last loadDataWithBaseURL call, so both the page's base
        // URL and its HTML can be checked.
        return shadowOf(page.webView).getLastLoadDataWithBaseURL();
    }

    @Test
    public void loyaltyPageGetsTheStoresCredentials() throws Exception {
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL loaded = rewards();
        assertEquals("ll-harbor-pine-token", BelritoApplication.instance.loyaltyToken);
        assertEquals("ll-harbor-pine-secret", BelritoApplication.instance.loyaltySecret);
        assertEquals("https://harbor-pine.example.com", loaded.baseUrl);
        assertTrue(loaded.data.contains("token: 'll-harbor-pine-token'"));
    }

    /** With the store's Smile on, the page is Smile's panel with the backend's token for the customer. */
    @Test
    public void smileLoyaltyPageGetsTheCustomersToken() throws Exception {
        // Serves the store data with the smile flag switched from false to true, and serveStore
        // with no arguments in finally serves it unchanged again.
        AppRun.serveStore("\"smile\": {\"active\": \"false\"", "\"smile\": {\"active\": \"true\"");
        try {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL loaded = rewards();
            String token = BelritoApplication.instance.loyaltyToken;
            assertTrue(loaded.data, loaded.data.contains("SmileUI.initialize({publishableKey: 'pub_harbor_pine', customerToken: '" + token + "'})"));
            // The token is dot-separated like a JSON Web Token, and its middle segment,
            // base64url-decoded, holds the claims, whose sub must be the signed-in customer's id.
            String claims = new String(java.util.Base64.getUrlDecoder().decode(token.split("\\.")[1]), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(claims, claims.contains("\"sub\":\"" + app.checkout.CacheHelper.getCustomer().getCustomerId() + "\""));
        } finally {
            AppRun.serveStore();
        }
    }

    @Test
    public void chosenStoreIsLoadedOnRestart() throws Exception {
        // Turning multiStore on makes the launcher open on the store list, and the finally block
        // turns it off for the tests that follow.
        AppRun.backend.store.addProperty("multiStore", true);
        try {
            Activity stores = AppRun.launch(com.belrito.LauncherActivity.class, null, 1500);
            RecyclerView list = stores.findViewById(R.id.storeRv);
            list.layout(0, 0, 1080, 1920);
            // Child 1 is the second store, and tapping it starts the launcher again, which is then
            // built from that intent.
            list.getChildAt(1).performClick();
            AppRun.launch(com.belrito.LauncherActivity.class, shadowOf(stores).getNextStartedActivity(), 1500);
            // The last entry in authenticatedStores is the most recent one, so it must be the
            // chosen store.
            assertEquals("harbor-pine-eu", AppRun.backend.authenticatedStores.get(AppRun.backend.authenticatedStores.size() - 1));
            assertEquals(1, AppRun.shownDialogs().size());
        } finally {
            AppRun.backend.store.addProperty("multiStore", false);
        }
    }
}
