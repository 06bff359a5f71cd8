package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;

/** The start job: the launcher authenticates, loads the initial data and stops at the plan check's alert. */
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
}
