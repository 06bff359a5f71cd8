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

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.AppConfig;
import io.realm.Realm;

/** The URL page's link rules: with in-app routing store links open their screens, other links outside. */
@RunWith(RobolectricTestRunner.class)
public class UrlWebClientTest {
    private FragmentActivity activity;
    private UrlWebClient client;

    private void open(boolean routing) {
        AppConfig config = new AppConfig();
        config.inAppRoutingEnabled = routing;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.a0(config);
        realm.o();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonUrlFragment fragment = new CommonUrlFragment();
        Bundle args = new Bundle();
        args.putString("link", "https://harbor-pine.example.com/pages/size-guide");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        client = new UrlWebClient(fragment);
    }

    private boolean tap(String url) {
        return client.shouldOverrideUrlLoading(null, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
        });
    }

    @Test
    public void storeLinksOpenTheirScreensWithRouting() {
        open(true);
        assertTrue(tap("https://harbor-pine.example.com/products/harbor-rain-jacket"));
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals("harbor-rain-jacket", product.getStringExtra("productHandle"));
        assertTrue(tap("https://harbor-pine.example.com/collections/outerwear"));
        assertEquals("outerwear", shadowOf(activity).getNextStartedActivity().getStringExtra("collectionHandle"));
        assertTrue(tap("https://harbor-pine.example.com/cart/add?id=200101"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(tap("https://harbor-pine.example.com/pages/shipping"));
    }

    @Test
    public void otherLinksOpenOutsideAndStoreLinksStayWithoutRouting() {
        open(false);
        assertFalse(tap("https://harbor-pine.example.com/products/harbor-rain-jacket"));
        assertTrue(tap("mailto:hello@harbor-pine.example.com"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(tap("https://maps.google.com/?q=harbor"));
        assertEquals("https://maps.google.com/?q=harbor", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
