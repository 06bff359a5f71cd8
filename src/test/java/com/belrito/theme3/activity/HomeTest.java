/*
 * Robolectric tests of the Theme3 home screen against servers that AppRun starts once for the
 * class. Before each test, openHome seeds and loads through the plan check's host, then launches
 * the home activity from the intent that host started. The helpers position, tap and height find
 * drawer rows by title in the menu list's adapter and build row views fresh. Tests that change the
 * served store data reopen home to see the change and restore the default data in a finally block.
 * Started screens are mostly checked as intents on the shadow's queue, and each read removes one
 * from the queue.
 */
package com.belrito.theme3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.fragment.CommonPageFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;
import start.BehindPlanCheck;

/** The home screen behind the plan check: the drawer menu from the store's data, what each kind of row opens, titles on back, a showcase tile's link, the drawer's Logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Replaced before each test by openHome, and reassigned again by tests that relaunch home.
     */
    private Theme3MainActivity home;

    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Before
    public void openHome() throws Exception {
        // The host's load ends by starting home, so that started intent is what launch receives
        // below.
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        AppRun.settle(1500);
        home = (Theme3MainActivity) AppRun.launch(Theme3MainActivity.class, shadowOf(host).getNextStartedActivity(), 1500);
    }

    /**
     * Returns the index of the first MenuItem row with this exact title. Rows of other types, such
     * as the MenuAction rows checked in the Logout test, are skipped, and a missing title fails
     * the test with an AssertionError.
     */
    private int position(String title) {
        for (int i = 0; i < home.menuListView.getAdapter().getCount(); i++) {
            Object row = home.menuListView.getAdapter().getItem(i);
            if (row instanceof app.model.MenuItem && title.equals(((app.model.MenuItem) row).getTitle())) {
                return i;
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    private void tap(String title) throws InterruptedException {
        int i = position(title);
        // The row view is built with a null convertView, so a row that is off screen can still be
        // clicked. The index is passed as both the position and the id.
        home.menuListView.performItemClick(home.menuListView.getAdapter().getView(i, null, home.menuListView), i, i);
        AppRun.settle(1000);
    }

    private int height(String title) {
        int i = position(title);
        // The tests read a height of 0 as a row hidden under a closed group, and any other value
        // as shown.
        return home.menuListView.getAdapter().getView(i, null, home.menuListView).getLayoutParams().height;
    }

    @Test
    public void homeShowsTheStoresMenuAndShowcases() {
        java.util.List<String> rows = new java.util.ArrayList<>();
        // Gathers the texts of every row's view, which lets one containsAll check cover the whole
        // drawer at once.
        for (int i = 0; i < home.menuListView.getAdapter().getCount(); i++) {
            rows.addAll(AppRun.texts(home.menuListView.getAdapter().getView(i, null, home.menuListView)));
        }
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList("Home", "Shop", "About Us", "Journal", "My Orders")));
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("Spring Collection"));
    }

    @Test
    public void menuRowsOpenTheirPages() throws Exception {
        tap("About Us");
        AppRun.settle(1000);
        CommonPageFragment page = (CommonPageFragment) home.getSupportFragmentManager().findFragmentById(com.belrito.theme3.R.id.container);
        assertEquals("About Us", home.titleView.getText().toString());
        assertTrue(app.checkout.LanguageSettings.isTranslationEnabled());
        // String.valueOf turns a missing URL into "null", so a page that never loaded fails the
        // endsWith check instead of throwing.
        assertTrue(String.valueOf(shadowOf(page.webView).getLastLoadedUrl()).endsWith("/pages/about-us?view=app"));
        tap("All Products");
        assertEquals(CommonCategoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Nobody is signed in here, so My Orders leads to the login screen.
        tap("My Orders");
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void groupShowsItsRowsAndARowOpensItsCollection() throws Exception {
        // Outerwear belongs to the Shop group, so it stays collapsed until Shop is tapped.
        assertEquals(0, height("Outerwear"));
        tap("Shop");
        for (String row : new String[] {"New Arrivals", "Outerwear", "Accessories"}) {
            assertTrue(row, height(row) != 0);
        }
        tap("Outerwear");
        Intent collection = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonCategoryActivity.class.getName(), collection.getComponent().getClassName());
        // The collection's id travels in the categoryId extra.
        assertEquals("gid://shopify/Collection/1002", collection.getStringExtra("categoryId"));
    }

    /** A collection row of the store's own naming: its page keeps the row's title (the category's name only fills a page opened without one). */
    @Test
    public void collectionRowKeepsItsOwnTitle() throws Exception {
        AppRun.serveStore(HomeTry.OWN_NAMED_ROW);
        try {
            // Reopens home so the replaced store data is loaded. This overwrites the home that
            // @Before opened.
            openHome();
            tap("Hats and Scarves");
            // The category screen is actually run here, because only the running screen can show
            // which title it chose.
            android.app.Activity collection = AppRun.launch(CommonCategoryActivity.class, shadowOf(home).getNextStartedActivity(), 1500);
            assertEquals("Hats and Scarves", ((android.widget.TextView) collection.findViewById(com.belrito.base.R.id.titleTv)).getText().toString());
        } finally {
            AppRun.serveStore();
        }
    }

    /** A first menu row without a colour: home still opens, its currency and language line in the default colour. */
    @Test
    public void aFirstMenuRowWithoutAColourStillOpensHome() throws Exception {
        // The replacement empties the colour of the first menu row, m-1.
        AppRun.serveStore("{\"id\": \"m-1\", \"title\": \"Home\", \"type\": \"SHOWCASE\", \"sortOrder\": 1, \"color\": \"#1F3A4D\"}",
                "{\"id\": \"m-1\", \"title\": \"Home\", \"type\": \"SHOWCASE\", \"sortOrder\": 1, \"color\": \"\"}");
        try {
            openHome();
            // A visible currency line shows that home finished opening despite the missing colour.
            assertEquals(View.VISIBLE, home.findViewById(com.belrito.theme3.R.id.currencyTv).getVisibility());
        } finally {
            AppRun.serveStore();
        }
    }

    /** A showcase whose active flag the store's data leaves out is left out, as an inactive one is; the others show. */
    @Test
    public void aShowcaseWithoutItsActiveFlagIsLeftOut() throws Exception {
        // Removes the active flag from showcase sc-2. The assertion below expects Bestsellers to
        // be gone while Spring Collection stays.
        AppRun.serveStore("\"id\": \"sc-2\", \"active\": true, ", "\"id\": \"sc-2\", ");
        try {
            openHome();
            java.util.List<String> texts = AppRun.texts(home.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Spring Collection") && !texts.contains("Bestsellers"));
        } finally {
            AppRun.serveStore();
        }
    }

    @Test
    public void showcaseTileLinkingToAProductOpensTheProduct() throws Exception {
        ProductDetailTry.find(home.getWindow().getDecorView(), "Canvas Tote").performClick(); // home again, with the link's productHandle
        // The result is cast to the product page below, so the test expects this launch to end on
        // the product screen.
        android.app.Activity tote = AppRun.launch(Theme3MainActivity.class, shadowOf(home).getNextStartedActivity(), 1500);
        assertEquals("gid://shopify/Product/2004", ((Theme3ProductDetailActivity) tote).getProductId());
        assertTrue(AppRun.texts(tote.getWindow().getDecorView()).contains("Canvas Tote"));
    }

    @Test
    public void searchRowOpensTheSearchScreenAsFromTheMenu() throws Exception {
        tap("Search");
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(com.belrito.base.activity.CommonSearchFilterActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is expected to receive the TYPE1 corner type and MENU as its origin.
        assertEquals("TYPE1", search.getStringExtra("cornerType"));
        assertEquals("MENU", search.getStringExtra("from"));
    }

    @Test
    public void chatButtonFollowsTheStoresChatSetting() throws Exception {
        // Under the default store data, chat is on.
        assertEquals(View.VISIBLE, home.chatButton.getVisibility());
        // Turns chatEnabled off in the cached AppConfig inside a transaction on the default Realm.
        // Home is then relaunched with no intent, so it reads the changed setting.
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        app.model.AppConfig config = app.checkout.CacheHelper.getAppConfig(realm);
        realm.beginTransaction();
        config.setChatEnabled(false);
        realm.a0(config);
        realm.o();
        Theme3MainActivity again = (Theme3MainActivity) AppRun.launch(Theme3MainActivity.class, null, 500);
        assertEquals(View.GONE, again.chatButton.getVisibility());
    }

    /** The store has barcode scanning on: the showcase's scan button opens the capture screen, whose code opens the corner's list (CallbackDispatcher 13). */
    @Test
    public void showcaseScanOpensTheCorner() throws Exception {
        // The scan button lives in the view of the fragment currently in the container.
        home.getSupportFragmentManager().findFragmentById(com.belrito.theme3.R.id.container).getView().findViewById(com.belrito.base.R.id.scanBtn).performClick();
        // The capture screen is started for a result, so it is taken from the for-result queue and
        // not from the plain one.
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(com.belrito.base.activity.CaptureActivityPortrait.class.getName(), capture.getComponent().getClassName());
        // Hands back a read code under SCAN_RESULT, as the capture screen would. Home should then
        // open a category list.
        shadowOf(home).receiveResult(capture, android.app.Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "0614141000012"));
        assertEquals(CommonCategoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backRestoresTheTitleBeforeTheSubPage() throws Exception {
        tap("About Us");
        // Opens Shipping on top of About Us directly, without a tap, passing the adapter's row
        // object.
        home.openMenuItemNow(home.menuListView.getAdapter().getItem(position("Shipping")), null, true, null); // its SubPageEvent sets the bar
        AppRun.settle(500);
        assertEquals("Shipping", home.titleView.getText().toString());
        assertEquals(View.VISIBLE, home.backButton.getVisibility());
        // Back should return both the title and the menu button to how About Us left them.
        home.onBackPressed();
        AppRun.settle(500);
        assertEquals("About Us", home.titleView.getText().toString());
        assertEquals(View.VISIBLE, home.menuButton.getVisibility());
    }

    @Test
    public void drawerLogoutRowLeavesTheDrawer() throws Exception {
        com.belrito.BelritoApplication.instance.setLoggedIn(true); // as a login leaves it
        home = (Theme3MainActivity) AppRun.launch(Theme3MainActivity.class, null, 500);
        // When signed in, the last drawer row is expected to be Logout.
        int logout = home.menuListView.getAdapter().getCount() - 1;
        // That row is a MenuAction and not a MenuItem, so position() could not find it. Its index
        // is taken from the adapter's count instead.
        assertEquals("Logout", ((models.MenuAction) home.menuListView.getAdapter().getItem(logout)).title);
        home.menuListView.setSelection(logout); // the row in sight, as a tap finds it
        AppRun.settle(500);
        // A null view is enough here, because the click is resolved by position.
        home.menuListView.performItemClick(null, logout, logout);
        AppRun.settle(1000);
        // After Logout the drawer holds one row fewer. For example, with 12 rows and Logout at
        // index 11, the count drops to 11.
        assertEquals(logout, home.menuListView.getAdapter().getCount()); // MenuReloadEvent refreshed the drawer
    }
}
