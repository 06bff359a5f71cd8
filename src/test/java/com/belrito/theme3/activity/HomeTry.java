package com.belrito.theme3.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.AppRun;
import start.BehindPlanCheck;

/** The home-screen try (README): `mvn -q test -Dtest=HomeTry`, screenshot in target/home.png. */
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
        AppRun.settle(8000);
        Intent home = shadowOf(host).getNextStartedActivity();
        System.out.println("launchHome: " + home + " pending " + BehindPlanCheck.loader.pendingTasks + " showcases " + com.belrito.BelritoApplication.instance.prefs.getString("showcaseJson", null));
        Activity activity = AppRun.launch(Theme3MainActivity.class, home, 3000);
        AppRun.report(activity, System.getProperty("png", "target/home.png"));
    }
}
