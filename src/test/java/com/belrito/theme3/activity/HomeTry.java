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
 * turn (a group's rows after it): what it opened, the title, a page's address, and back; the showcase's scan
 * (target/home-scan.png, home-scan-answer.png).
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
        System.out.println("Drawer open: " + activity.drawerLayout.isDrawerOpen(Gravity.START) + ", fast-action bar: "
                + (activity.fastActionLayout.getChildCount() > 0 ? AppRun.texts(activity.fastActionLayout.getChildAt(0)) : "none")
                + ", chat button " + (activity.chatButton.getVisibility() == android.view.View.VISIBLE ? "shown" : "hidden"));
        AppRun.report(activity, "target/drawer.png");
        ListView list = activity.menuListView;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            String title = row instanceof MenuItem ? ((MenuItem) row).getTitle() + " (" + ((MenuItem) row).getType() + ")" : String.valueOf(row);
            try {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppRun.settle(1500);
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
        activity.cartButton.performClick();
        System.out.println("Cart button: started " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
        activity.onBackPressed();
        AppRun.settle(1000);
        System.out.println("After back: title \"" + activity.titleView.getText() + "\"");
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
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Code read: started " + next.getComponent().getShortClassName() + " " + next.getExtras());
        android.app.Activity answer = org.robolectric.Robolectric.buildActivity(com.belrito.base.activity.CommonCategoryActivity.class, next).setup().get();
        AppRun.settle(3000);
        AppRun.report(answer, "target/home-scan-answer.png");
    }
}
