package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;

import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkout.ListMergeCallback;
import app.checkout.TranslationManager;
import app.model.AppSettings;
import app.model.MenuItem;
import app.model.NotificationItem;
import app.shopify.api.AppConfigLoader;
import io.realm.x0_2;
import io.swagger.client.model.NotificationListPaginatedDto;
import notifications.NotificationsDispatchTask;
import start.AppRun;
import start.BehindPlanCheck;

/** The rules issue 20 rests on: notification paging, the translation merge, the currency rate. */
@RunWith(RobolectricTestRunner.class)
public class ServicesRulesTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /** A page becomes (page number, its notifications with their read state, whether more follow). */
    @Test
    public void notificationPageCarriesItsNumberAndWhetherMoreFollow() {
        NotificationListPaginatedDto page = BelritoApplication.instance.apiClient.gson.fromJson(
                "{\"notifications\": [{\"id\": \"n-11\", \"title\": \"Tip 9\", \"read\": true}, {\"id\": \"n-12\", \"title\": \"Tip 10\"}], \"hasMore\": false}",
                NotificationListPaginatedDto.class);
        Object[][] got = new Object[1][];
        new NotificationsDispatchTask(page, (success, data) -> got[0] = data, 2).run();
        x0_2<NotificationItem> items = (x0_2<NotificationItem>) got[0][1];
        assertEquals(Arrays.asList(2, 2, true, false, false), Arrays.asList(got[0][0], items.size(), items.get(0).isRead(), items.get(1).isRead(), got[0][2]));
    }

    /** Translations come back in the order sent; untitled rows are not sent, so each lands on its own row. */
    @Test
    public void translationsLandOnTheRowsTheyWereSentFor() throws Exception {
        List<MenuItem> menu = new ArrayList<>();
        for (String title : new String[]{"Home", "", "Favorites"}) {
            MenuItem item = new MenuItem();
            item.title = title;
            menu.add(item);
        }
        List<Object> out = new ArrayList<>();
        new ListMergeCallback(TranslationManager.buildMenuItems(menu), menu, (success, data) -> out.add(data[0]), 1)
                .onResult(true, new Object[]{new JSONObject("{\"translations\": [\"Startseite\", \"Favoriten\"]}")});
        assertEquals(Arrays.asList("Startseite", "", "Favoriten"), Arrays.asList(menu.get(0).getTitle(), menu.get(1).getTitle(), menu.get(2).getTitle()));
        assertEquals(menu, out.get(0));
    }

    /** The rate is fetched from the shop's currency to the chosen one and converts shown prices; the shop's own currency stays as it is. */
    @Test
    public void chosenCurrencyConvertsAtTheFetchedRate() throws Exception {
        BehindPlanCheck.seedAndLoad();
        AppRun.settle(1500);
        AppSettings.setSelectedCurrencyCode("EUR");
        AppConfigLoader.fetchCurrencyRate(new app.checkout.CategoryLookupCallback() { @Override public void onComplete(boolean success) { } });
        AppRun.settle(1500);
        assertEquals("92.00 EUR", BelritoUtils.formatShownPrice(100.0, "USD"));
        AppSettings.setSelectedCurrencyCode("USD");
        assertEquals("100.00 USD", BelritoUtils.formatShownPrice(100.0, "USD"));
    }
}
