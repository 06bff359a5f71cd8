package com.belrito.theme3.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.widget.ListView;

import app.model.MenuItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.AppRun;
import start.BehindPlanCheck;

/**
 * The home-screen try (README): `mvn -q test -Dtest=HomeTry`. Behind the plan check, the loader opens
 * home; the screen (target/home.png), the drawer (target/drawer.png), then each menu row tapped in
 * turn (a group's rows after it): what it opened, the title, a page's address; a sub page (target/home-subpage.png)
 * and its back button; the cart button, and back; the drawer's Logout row, signed in (target/drawer-logout.png); the
 * showcase's scan (target/home-scan.png, home-scan-answer.png); then links: the showcase tile that links to a product
 * and starts from links, each with the screen it opened (target/link-*.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTry {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Test
    public void home() throws Exception {
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        AppRun.settle(3000);
        Intent home = shadowOf(host).getNextStartedActivity();
        Theme3MainActivity activity = (Theme3MainActivity) AppRun.launch(Theme3MainActivity.class, home, 3000);
        AppRun.report(activity, "target/home.png");
        activity.menuButton.performClick();
        AppRun.settle(1500);
        // The fast-action bar shows its first child's texts, or "none" if it is empty.
        System.out.println("Drawer open: " + activity.drawerLayout.isDrawerOpen(Gravity.START) + ", fast-action bar: "
                + (activity.fastActionLayout.getChildCount() > 0 ? AppRun.texts(activity.fastActionLayout.getChildAt(0)) : "none")
                + ", chat button " + (activity.chatButton.getVisibility() == android.view.View.VISIBLE ? "shown" : "hidden"));
        AppRun.report(activity, "target/drawer.png");
        ListView list = activity.menuListView;
        // Taps every row in order, so a group's rows are tapped after the group has expanded them.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            String title = row instanceof MenuItem ? ((MenuItem) row).getTitle() + " (" + ((MenuItem) row).getType() + ")" : String.valueOf(row);
            // Each tap is caught on its own, so one row that throws doesn't stop the rest from
            // being reported.
            try {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppRun.settle(1500);
                // Taking the started intent consumes it, so each tap reports only what it started.
                // Null means the row opened a page in place.
                Intent next = shadowOf(activity).getNextStartedActivity();
                Object page = activity.getSupportFragmentManager().findFragmentById(com.belrito.theme3.R.id.container);
                System.out.println("Tap " + title + ": title \"" + activity.titleView.getText() + "\", page " + page
                        + (page instanceof com.belrito.base.fragment.CommonPageFragment
                                ? ", loaded " + shadowOf(((com.belrito.base.fragment.CommonPageFragment) page).webView).getLastLoadedUrl() : "")
                        + (next != null ? ", started " + next.getComponent().getShortClassName() : ""));
            } catch (RuntimeException e) {
                System.out.println("Tap " + title + ": failed: " + e);
            }
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) { // Shipping as a sub page over the last root page (its SubPageEvent)
            if (list.getAdapter().getItem(i) instanceof MenuItem && "Shipping".equals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) activity.openMenuItemNow(list.getAdapter().getItem(i), null, true, null);
        }
        AppRun.settle(1500);
        System.out.println("Sub page Shipping: title \"" + activity.titleView.getText() + "\", back button " + shown(activity.backButton) + ", menu button " + shown(activity.menuButton));
        AppRun.report(activity, "target/home-subpage.png");
        // The sub page's own back button is used here; the screen's back press comes later.
        activity.backButton.performClick();
        AppRun.settle(1000);
        System.out.println("Its back button: title \"" + activity.titleView.getText() + "\" " + shown(activity.titleView) + ", back button " + shown(activity.backButton) + ", menu button " + shown(activity.menuButton));
        activity.cartButton.performClick();
        // The cart screen is never built, so the back press below goes to home itself.
        System.out.println("Cart button: started " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
        activity.onBackPressed();
        AppRun.settle(1000);
        System.out.println("After back: title \"" + activity.titleView.getText() + "\"");
        com.belrito.BelritoApplication.instance.setLoggedIn(true); // the drawer's Logout row, signed in (its MenuReloadEvent)
        // A fresh launch after signing in, so the drawer is rebuilt with the Logout row.
        Theme3MainActivity signedIn = (Theme3MainActivity) AppRun.launch(Theme3MainActivity.class, null, 1500);
        int logout = signedIn.menuListView.getAdapter().getCount() - 1;
        System.out.println("Signed in, drawer rows: " + signedIn.menuListView.getAdapter().getCount() + ", last " + ((models.MenuAction) signedIn.menuListView.getAdapter().getItem(logout)).title);
        signedIn.menuListView.setSelection(logout); // the row in sight, as a tap finds it
        AppRun.settle(500);
        signedIn.menuListView.performItemClick(null, logout, logout);
        AppRun.settle(1500);
        // The last row is read again after the tap, and should no longer be Logout.
        Object last = signedIn.menuListView.getAdapter().getItem(signedIn.menuListView.getAdapter().getCount() - 1);
        System.out.println("Logout tapped: signed in " + com.belrito.BelritoApplication.instance.isLoggedIn() + ", drawer rows: " + signedIn.menuListView.getAdapter().getCount()
                + ", last " + (last instanceof MenuItem ? ((MenuItem) last).getTitle() : last));
        signedIn.menuButton.performClick();
        // The main looper's clock is moved on directly, so the slide finishes before the
        // screenshot.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the drawer slides open
        AppRun.report(signedIn, "target/drawer-logout.png");
    }

    /**
     * Anything other than VISIBLE, whether INVISIBLE or GONE, reports as hidden.
     */
    static String shown(android.view.View view) {
        return view.getVisibility() == android.view.View.VISIBLE ? "shown" : "hidden";
    }

    /** The showcase tile that links to a product, and starts from a shop address or a push's extras: the screen each link opened. */
    @Test
    public void links() throws Exception {
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        AppRun.settle(3000);
        android.app.Activity home = AppRun.launch(Theme3MainActivity.class, shadowOf(host).getNextStartedActivity(), 3000);
        ProductDetailTry.find(home.getWindow().getDecorView(), "Canvas Tote").performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        System.out.println("Showcase tile Canvas Tote: home started with productHandle " + link.getStringExtra("productHandle") + ", which opened:");
        AppRun.report(AppRun.launch(Theme3MainActivity.class, link, 2000), "target/link-showcase.png");
        // Three view links (a collection, a blog post and a page) and one push-style start
        // carrying a product id and cartRedirect.
        Intent[] starts = {new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://harbor-pine.example.com/collections/outerwear")),
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://harbor-pine.example.com/blogs/journal/how-our-scarves-are-made")),
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://harbor-pine.example.com/pages/about-us")),
                new Intent().putExtra("productId", "gid://shopify/Product/2003").putExtra("cartRedirect", true)};
        for (int i = 0; i < starts.length; i++) {
            // Each start gets its own launcher, which stops at the plan check's alert until the
            // alert is dismissed.
            com.belrito.LauncherActivity launcher = org.robolectric.Robolectric.buildActivity(com.belrito.LauncherActivity.class, starts[i]).setup().get();
            AppRun.settle(2000); // the start stops at the plan check's alert
            for (android.app.Dialog alert : AppRun.shownDialogs()) alert.dismiss();
            // Seeds and loads through this launcher's own loader, so the home start comes from
            // this launcher.
            BehindPlanCheck.seedAndLoad(launcher.loader);
            AppRun.settle(3000);
            Intent started = shadowOf(launcher).getNextStartedActivity();
            // Link starts print their address, and the push-style start prints its extras.
            System.out.println("Start from " + (starts[i].getData() != null ? starts[i].getData() : starts[i].getExtras()) + ": home started with " + started.getExtras() + ", which opened:");
            Theme3MainActivity linked = (Theme3MainActivity) org.robolectric.Robolectric.buildActivity(Theme3MainActivity.class, started).setup().get();
            AppRun.settle(3000);
            Object page = linked.getSupportFragmentManager().findFragmentById(com.belrito.theme3.R.id.container);
            if (page instanceof com.belrito.base.fragment.CommonPageFragment) {
                System.out.println("Home's page " + page + " loaded " + shadowOf(((com.belrito.base.fragment.CommonPageFragment) page).webView).getLastLoadedUrl()
                        + " as a sub page: back button " + shown(linked.backButton) + ", menu button " + shown(linked.menuButton));
                AppRun.report(linked, "target/link-start" + i + "-page.png");
            }
            java.util.List<Intent> opened = new java.util.ArrayList<>(); // the screens home started (not the seeded load's late home starts), in order
            // Each intent goes to the front of the list, reversing the order nextStarted hands
            // them out.
            for (Intent next; (next = com.belrito.base.activity.BasketTest.nextStarted(linked)) != null; ) opened.add(0, next);
            for (Intent next : opened) {
                // asSubclass fails the test if the started component is not an Activity.
                android.app.Activity screen = org.robolectric.Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup().get();
                AppRun.settle(2000);
                // The package is stripped, so com.belrito.base.activity.CommonCategoryActivity on
                // start 0 is saved as target/link-start0-CommonCategoryActivity.png.
                AppRun.report(screen, "target/link-start" + i + "-" + next.getComponent().getClassName().replaceAll(".*\\.", "") + ".png");
            }
        }
    }

    /** A copy of the store data with a drawer row of its own naming, "Hats and Scarves", for Collection/1003 (AppRun.serveStore's replacement). */
    static final String[] OWN_NAMED_ROW = {"\"sortOrder\": 14}", "\"sortOrder\": 14}, {\"id\": \"m-17\", \"title\": \"Hats and Scarves\", \"type\": \"CATEGORY\", \"targetId\": \"gid://shopify/Collection/1003\", \"sortOrder\": 17}"};

    /** A collection row of the store's own naming (OWN_NAMED_ROW): the title its page shows (target/home-own-title.png). */
    @Test
    public void ownNamedCollectionRow() throws Exception {
        AppRun.serveStore(OWN_NAMED_ROW);
        try {
            Theme3MainActivity home = com.belrito.base.activity.BlogTry.openMenu("Hats and Scarves");
            android.app.Activity page = AppRun.launch(com.belrito.base.activity.CommonCategoryActivity.class, shadowOf(home).getNextStartedActivity(), 3000);
            System.out.println("Row Hats and Scarves: collection page titled \"" + ((android.widget.TextView) page.findViewById(com.belrito.base.R.id.titleTv)).getText() + "\"");
            AppRun.report(page, "target/home-own-title.png");
        } finally {
            AppRun.serveStore();
        }
    }

    /** The store's barcode scanning is on: the home showcase's scan button, a code read by the capture screen, and what it opens (target/home-scan.png). */
    @Test
    public void scan() throws Exception {
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        AppRun.settle(3000);
        Theme3MainActivity activity = (Theme3MainActivity) AppRun.launch(Theme3MainActivity.class, shadowOf(host).getNextStartedActivity(), 3000);
        AppRun.report(activity, "target/home-scan.png");
        activity.getSupportFragmentManager().findFragmentById(com.belrito.theme3.R.id.container).getView().findViewById(com.belrito.base.R.id.scanBtn).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        System.out.println("Scan opens " + capture.getComponent().getShortClassName());
        // The camera is a device: this stands in for it, handing back the code it read.
        shadowOf(activity).receiveResult(capture, android.app.Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "0614141000012"));
        // What the code read started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Code read: started " + next.getComponent().getShortClassName() + " " + next.getExtras());
        android.app.Activity answer = org.robolectric.Robolectric.buildActivity(com.belrito.base.activity.CommonCategoryActivity.class, next).setup().get();
        AppRun.settle(3000);
        AppRun.report(answer, "target/home-scan-answer.png");
    }
}
