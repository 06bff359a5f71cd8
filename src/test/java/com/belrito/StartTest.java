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
        // Exactly one dialog is shown: the start stops at the plan check's alert and nothing else.
        assertEquals(1, dialogs.size());
        List<String> texts = AppRun.texts(dialogs.get(0).getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.application_alert_message_shopify_disable)));
    }

    /** On a device whose zone has a local name that is not ASCII (German: Mitteleuropäische Normalzeit), the requests keep the app's headers, the zone named in English. */
    @Test
    public void appHeadersStayWithANonAsciiZoneName() throws Exception {
        java.util.Locale locale = java.util.Locale.getDefault();
        // Both are saved so the finally block can restore them. Without that, later tests in the
        // same JVM would run with the German locale and Berlin time.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Berlin"));
        // A fixed device id, so the header can be compared with it.
        android.provider.Settings.Secure.putString(BelritoApplication.instance.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f2b7c9e1a3d4e60");
        List<com.squareup.okhttp.Request> sent = new java.util.ArrayList<>();
        try {
            // Only the first interceptor runs, called directly with a chain that records the
            // request instead of sending it.
            BelritoApplication.instance.apiClient.httpClient.interceptors().get(0).intercept(new com.squareup.okhttp.Interceptor.Chain() {
                @Override public com.squareup.okhttp.Request request() { return new com.squareup.okhttp.Request.Builder().url("http://127.0.0.1/api/auth").build(); }
                // No response is needed: the test reads the recorded request.
                @Override public com.squareup.okhttp.Response proceed(com.squareup.okhttp.Request request) { sent.add(request); return null; }
                @Override public com.squareup.okhttp.Connection connection() { return null; }
            });
        } finally {
            java.util.Locale.setDefault(locale);
            java.util.TimeZone.setDefault(zone);
        }
        assertEquals("5f2b7c9e1a3d4e60", sent.get(0).header("x-shopney-vdid"));
        // The zone header must be printable ASCII only, space to tilde. A local zone name
        // containing ä would fail this check.
        assertTrue(sent.get(0).header("x-shopney-zone"), sent.get(0).header("x-shopney-zone").matches("[ -~]+"));
    }

    /** The device's country is in a currency group whose currency has no rate: the rate is refused, the integration's default currency is selected again and home opens. */
    @Test
    public void aRefusedRateSelectsTheDefaultCurrencyAndOpensHome() throws Exception {
        AppRun.serveStore("{\\\"currencyCode\\\": \\\"USD\\\"", "{\\\"currencyCode\\\": \\\"CHF\\\"");
        try {
            Intent home = BehindPlanCheck.dropHomeStart(BehindPlanCheck.seedAndLoad());
            assertEquals(Theme3MainActivity.class.getName(), home.getComponent().getClassName());
            // After the refused rate, the default currency is selected again.
            assertEquals("USD", app.model.Features.getSelectedCurrency());
        } finally {
            // Serves the unchanged store again so later tests see the usual data.
            AppRun.serveStore();
        }
    }

    /** Started from a collection's address, the loader (behind the plan check) opens home, which opens the collection. */
    @Test
    public void startFromACollectionLinkOpensTheCollection() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://harbor-pine.example.com/collections/outerwear"))).setup().get();
        // Lets the launcher's first requests finish before the load is seeded.
        AppRun.settle(2000);
        BehindPlanCheck.seedAndLoad(launcher.loader);
        AppRun.settle(3000);
        // The intent started by the launcher carries the link on to home, which must open the
        // collection.
        Activity collection = AppRun.launch(Theme3MainActivity.class, shadowOf(launcher).getNextStartedActivity(), 1500);
        assertEquals("gid://shopify/Collection/1002", ((CommonCategoryActivity) collection).getIntent().getStringExtra("categoryId"));
        assertTrue(AppRun.texts(collection.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Harbor Rain Jacket", "Dockside Fleece")));
    }
}
