package app.checkout2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.FragmentActivity;

import com.belrito.base.fragment.CommonUrlFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import start.AppRun;
import start.BehindPlanCheck;

/** The URL page's link rules: with the store's in-app routing store links open their screens, other links outside. */
@RunWith(RobolectricTestRunner.class)
public class UrlWebClientTest {
    private FragmentActivity activity;
    private UrlWebClient client;

    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /** The store's settings cached as the loader caches them, from the store data with routing on or off. */
    private void open(boolean routing) throws Exception {
        int port = java.net.URI.create(AppRun.backend.address()).getPort(); // the app's client keeps its address
        // The server restarts on the same port so the app's client, which keeps that address,
        // reaches the new server.
        AppRun.backend.stop();
        Path data = Files.createTempFile("store", ".json");
        // The replace needs the exact text with one space after the colon. If the stub is
        // formatted otherwise, nothing changes and routing stays as the file sets it.
        Files.writeString(data, Files.readString(Paths.get("stubs/backend/store.json"))
                .replace("\"inAppRoutingEnabled\": true", "\"inAppRoutingEnabled\": " + routing));
        AppRun.backend = BackendServer.start(port, data);
        // Loads the settings afresh from the new server before the fragment is created.
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        BehindPlanCheck.dropHomeStart(host);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonUrlFragment fragment = new CommonUrlFragment();
        Bundle args = new Bundle();
        args.putString("link", "https://harbor-pine.example.com/pages/size-guide");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so the client built next gets an attached
        // fragment.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        client = new UrlWebClient(fragment);
    }

    private boolean tap(String url) {
        // The WebView is null, so the client has to decide from the request alone.
        return client.shouldOverrideUrlLoading(null, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            // The request is reported as a user tap in the main frame, not as a redirect.
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
        });
    }

    @Test
    public void storeLinksOpenTheirScreensWithRouting() throws Exception {
        open(true);
        // true means the client handled the link itself and the page does not load it.
        assertTrue(tap("https://harbor-pine.example.com/products/harbor-rain-jacket"));
        Intent product = com.belrito.base.activity.BasketTest.nextStarted(activity);
        assertEquals("harbor-rain-jacket", product.getStringExtra("productHandle"));
        assertTrue(tap("https://harbor-pine.example.com/collections/outerwear"));
        assertEquals("outerwear", com.belrito.base.activity.BasketTest.nextStarted(activity).getStringExtra("collectionHandle"));
        // A cart link is handled but starts no screen.
        assertTrue(tap("https://harbor-pine.example.com/cart/add?id=200101"));
        assertNull(com.belrito.base.activity.BasketTest.nextStarted(activity));
        // A store page without a matching screen stays in the page.
        assertFalse(tap("https://harbor-pine.example.com/pages/shipping"));
    }

    /** A page's camera and microphone request waits for the user, who is shown its origin; cancel denies it. */
    @Test
    public void aPagesCameraRequestIsPutToTheUser() throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        androidx.fragment.app.Fragment page = new androidx.fragment.app.Fragment();
        screen.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        java.util.List<String> answers = new java.util.ArrayList<>();
        new app.checkout.FullscreenChromeClient(page, null, null).onPermissionRequest(new android.webkit.PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://harbor-pine.example.com/"); }
            @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
            @Override public void grant(String[] resources) { answers.add("grant"); }
            @Override public void deny() { answers.add("deny"); }
        });
        // Gives the dialog time to appear. Nothing may be answered before the user acts.
        AppRun.settle(200);
        assertTrue(answers.isEmpty());
        android.view.View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(dialog).toString().contains("https://harbor-pine.example.com/ asks to use your camera"));
        // Cancel must deny the request, never grant it.
        com.belrito.base.activity.AccountTry.tap(dialog, "CANCEL");
        assertEquals("[deny]", answers.toString());
    }

    @Test
    public void otherLinksOpenOutsideAndStoreLinksStayWithoutRouting() throws Exception {
        open(false);
        // Without routing, a product link stays in the page.
        assertFalse(tap("https://harbor-pine.example.com/products/harbor-rain-jacket"));
        // mailto links and other sites leave the app through an ACTION_VIEW intent.
        assertTrue(tap("mailto:hello@harbor-pine.example.com"));
        assertEquals(Intent.ACTION_VIEW, com.belrito.base.activity.BasketTest.nextStarted(activity).getAction());
        assertTrue(tap("https://maps.google.com/?q=harbor"));
        assertEquals("https://maps.google.com/?q=harbor", com.belrito.base.activity.BasketTest.nextStarted(activity).getDataString());
    }
}
