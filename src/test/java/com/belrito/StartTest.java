package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.theme3.activity.Theme3MainActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;
import start.BehindPlanCheck;

/** The start job: the launcher authenticates, loads the initial data and stops at the plan check's alert; a start from a link. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Test
    public void startStopsAtThePlanCheck() throws Exception {
        Activity activity = AppRun.launch(LauncherActivity.class, null, 2000);
        assertTrue(activity instanceof LauncherActivity);
        List<Dialog> dialogs = AppRun.shownDialogs();
        assertEquals(1, dialogs.size());
        List<String> texts = AppRun.texts(dialogs.get(0).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.application_alert_message_shopify_disable)));
    }

    /** Started from a collection's address, the loader (behind the plan check) opens home, which opens the collection. */
    @Test
    public void startFromACollectionLinkOpensTheCollection() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://harbor-pine.example.com/collections/outerwear"))).setup().get();
        AppRun.settle(2000);
        BehindPlanCheck.seedAndLoad(launcher.loader);
        AppRun.settle(3000);
        Activity collection = AppRun.launch(Theme3MainActivity.class, shadowOf(launcher).getNextStartedActivity(), 1500);
        assertEquals("gid://shopify/Collection/1002", ((CommonCategoryActivity) collection).getIntent().getStringExtra("categoryId"));
        assertTrue(AppRun.texts(collection.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Harbor Rain Jacket", "Dockside Fleece")));
    }
}
