/*
 * Starts the local servers with the backend down, launches the launcher and checks that the first
 * shown dialog holds the error-occurred string.
 */
package com.belrito;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;

/** The start with the backend down: authentication fails, no cached data, the loader's error alert. */
@RunWith(RobolectricTestRunner.class)
public class StartOfflineTest {
    @BeforeClass
    public static void servers() throws Exception {
        // false here, against true in StartTest; servers start once per class and are stopped
        // after it.
        AppRun.startServers(false);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Test
    public void startWithoutBackendShowsTheErrorAlert() throws Exception {
        Activity activity = AppRun.launch(LauncherActivity.class, null, 2000);
        // get(0) throws when no dialog was shown, so a missing alert also fails the test.
        List<String> texts = AppRun.texts(AppRun.shownDialogs().get(0).getWindow().getDecorView());
        // The message is the list of texts found, shown when the check fails.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.ann_error_has_occured)));
    }
}
