/*
 * Checks the collection and search rules under Robolectric against the app's servers and the
 * search server that CategorySearchTry starts and stops once for the class. Each test opens a
 * screen through CategorySearchTry.open, then drives loaders, request queues or filter screens
 * directly. It waits with AppRun.settle before asserting on what callbacks collected or what the
 * lists show. Tests that switch the outside search service or the served store data put the
 * storefront or the default data back in a finally block, so the next test starts from the
 * storefront path. The private helpers walk the filter screens started for a result, building each
 * one with Robolectric and handing its result back by hand.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.belrito.base.R;

import app.model.AppConfig;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;

/**
 * The rules under collections and search: pages joined up to the product limit; the tag filter narrowing and its reset, with the storefront and
 * the outside search services; the services' filters and Clear; with a service on in the store's data, its suggestions and its collection listing.
 */
@RunWith(RobolectricTestRunner.class)
public class CategorySearchRulesTest {
    /**
     * Reuses CategorySearchTry's setup, so the search server and its search.url system property
     * exist for these tests too.
     */
    @BeforeClass
    public static void servers() throws Exception {
        CategorySearchTry.servers();
    }

    /**
     * Stops the app's servers and the search server and clears search.url, through the same
     * helper.
     */
    @AfterClass
    public static void stop() {
        CategorySearchTry.stop();
    }

    /**
     * With pages of two, collection 1003 answers in a single callback with three products and no
     * more pages, so the loader fetched and joined more than one page before answering.
     */
    @Test
    public void collectionPagesOfTheStoresSizeAreJoined() throws Exception {
        CommonCategoryActivity collection = (CommonCategoryActivity) CategorySearchTry.open(CommonCategoryActivity.class, new Intent().putExtra("categoryId", "gid://shopify/Collection/1003"));
        AppConfig config = new RealmQuery<>(Realm.getDefaultInstance(), AppConfig.class).d();
        // The store's page size is kept so it can be put back once the load has settled.
        int storePageSize = config.pageSize;
        config.pageSize = 2;
        // Confirms that CommonUtils.getPageSize reads the changed value, so the load below really
        // asks for pages of two.
        assertEquals(Integer.valueOf(2), com.belrito.base.util.CommonUtils.getPageSize());
        List<Object> got = new ArrayList<>();
        // The callback records only the list size and the more flag, two entries per answer. A
        // second page reported on its own would make got four entries long instead of "[3,
        // false]".
        app.shopify.api.AppConfigLoader.loadCollection(collection, null, "gid://shopify/Collection/1003",
                (products, cursor, count, more) -> { got.add(products.size()); got.add(more); }, collection.sort, new io.realm.RealmList<>());
        // The page size is restored only after settling, so it stays in force for every page
        // request the load makes.
        AppRun.settle(2000);
        config.pageSize = storePageSize;
        assertEquals("[3, false]", got.toString());
    }

    /** A collection without products is listed empty, and a load that gets no answer from the storefront is reported as failed. */
    @Test
    public void aCollectionWithNoProductsOrNoAnswerIsReported() throws Exception {
        CommonCategoryActivity collection = (CommonCategoryActivity) CategorySearchTry.open(CommonCategoryActivity.class, new Intent().putExtra("categoryId", "gid://shopify/Collection/1003"));
        // The storefront server is restarted on the same port, so the address the app already uses
        // stays valid. It runs first with a catalog copy whose collection 1002 has no products,
        // then not at all.
        int port = java.net.URI.create(AppRun.storefront.url()).getPort();
        java.nio.file.Path catalog = java.nio.file.Paths.get("stubs/storefront/catalog.json");
        java.nio.file.Path empty = java.nio.file.Files.createTempDirectory("catalog").resolve("catalog.json"); // beside its schema
        // The server is pointed at the copy's path alone, so the schema file is placed beside the
        // copy just as it sits beside the original catalog.
        java.nio.file.Files.copy(catalog.resolveSibling("schema.graphqls"), empty.resolveSibling("schema.graphqls"));
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(catalog)).getAsJsonObject();
        // Only the second collection's product list is replaced with an empty array; the rest of
        // the catalog stays as it was.
        data.getAsJsonArray("collections").get(1).getAsJsonObject().add("products", new com.google.gson.JsonArray()); // Outerwear, 1002
        java.nio.file.Files.writeString(empty, data.toString());
        List<Object> got = new ArrayList<>();
        // A null product list is recorded as null and any other list as its size. So "[0, null]"
        // reads: the first load answered with an empty list, and the second, with nothing
        // listening, answered with null.
        app.checkout.SearchFilterCallback answer = (products, cursor, count, more) -> got.add(products == null ? null : products.size());
        // The running server is stopped before a new one takes the port, and AppRun.storefront is
        // reassigned so later stops act on the new server.
        AppRun.storefront.stop();
        AppRun.storefront = storefront.StorefrontServer.start(port, empty);
        app.shopify.api.AppConfigLoader.loadCollection(collection, null, "gid://shopify/Collection/1002", answer, collection.sort, new io.realm.RealmList<>());
        AppRun.settle(2000);
        // With the server stopped, the second load finds nothing listening on the port.
        AppRun.storefront.stop();
        try {
            app.shopify.api.AppConfigLoader.loadCollection(collection, null, "gid://shopify/Collection/1002", answer, collection.sort, new io.realm.RealmList<>());
            AppRun.settle(2000);
        } finally {
            // Restarts the server on the full catalog even if the load throws, so the tests after
            // this one see every collection again.
            AppRun.storefront = storefront.StorefrontServer.start(port, catalog);
        }
        assertEquals("[0, null]", got.toString());
    }

    /** With a search service, of two queries sent one after the other only the latest answers, its filter value (with spaces and &) sent encoded. */
    @Test
    public void serviceAnswersTheLatestQueryWithItsFilterEncoded() throws Exception {
        CategorySearchTry.open(CommonSearchFilterActivity.class, new Intent());
        // Turns Searchspring on in the stored integrations; the finally block switches back to the
        // storefront.
        CategorySearchTry.useService("searchspring");
        try {
            app.filter.FilterItem vendor = new app.filter.FilterItem();
            vendor.key = "vendor";
            vendor.value = "Harbor & Pine";
            List<String> answers = new ArrayList<>();
            // Both requests are queued before any answer arrives. The expected "[scarf 1]" means
            // the jacket callback never ran, and the scarf answer found one match for the vendor
            // Harbor & Pine, so the value reached the server whole.
            app.shopify.api.SearchRequests.enqueueRequest(app.shopify.api.SearchRequests.buildSearchUrl("jacket", null, new ArrayList<>(), 1, null),
                    (success, results) -> answers.add("jacket"));
            app.shopify.api.SearchRequests.enqueueRequest(app.shopify.api.SearchRequests.buildSearchUrl("scarf", null, new ArrayList<>(List.of(vendor)), 1, null),
                    (success, results) -> answers.add("scarf " + ((org.json.JSONObject) results[0]).optJSONObject("pagination").optInt("totalResults")));
            AppRun.settle(2000);
            assertEquals("[scarf 1]", answers.toString());
        } finally {
            CategorySearchTry.useService("storefront");
        }
    }

    /** With no store settings cached, an add to the basket shows no instant-cart dialog. */
    @Test
    public void noInstantCartDialogWithoutStoreSettings() throws Exception {
        CommonCategoryActivity collection = (CommonCategoryActivity) CategorySearchTry.open(CommonCategoryActivity.class, new Intent().putExtra("categoryId", "gid://shopify/Collection/1003"));
        // The dialogs shown so far are the baseline, so dialogs left from earlier tests don't
        // affect the assertion that no new one appears.
        int shown = AppRun.shownDialogs().size();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // ShopSettings are deleted inside the open transaction, so the helper runs with no store
        // settings; the finally block runs even if the helper throws.
        realm.delete(app.model.ShopSettings.class);
        try {
            new app.checkout.AlertDialogHelper(collection).showInstantCartDialog();
        } finally {
            realm.e(); // the store's settings come back
        }
        assertEquals(shown, AppRun.shownDialogs().size());
    }

    /** With the storefront, then each outside search service: a tag ticked on the filter screen narrows the results, unticked resets them. */
    @Test
    public void tagFilterNarrowsAndClearResets() throws Exception {
        CommonSearchFilterActivity search = (CommonSearchFilterActivity) CategorySearchTry.open(CommonSearchFilterActivity.class, new Intent());
        try {
            // The same steps run on the storefront and on both outside services. Each assertion
            // carries the service name as its message, so a failure shows which path broke.
            for (String service : new String[]{"storefront", "searchspring", "boostcommerce"}) {
                CategorySearchTry.useService(service);
                // Outerwear gives two items on every path. Ticking winter leaves only Dockside
                // Fleece, and a second filter call with the same tag unticks it, bringing both
                // back.
                search.search("outerwear");
                AppRun.settle(2000);
                assertEquals(service, 2, search.adapter.items.size());
                CategorySearchTry.filter(search, "winter", null);
                assertEquals(service, "[Dockside Fleece]", CategorySearchTest.shown(search.resultList));
                CategorySearchTry.filter(search, "winter", null);
                assertEquals(service, 2, search.adapter.items.size());
            }
        } finally {
            CategorySearchTry.useService("storefront");
        }
    }

    /**
     * Each outside search service's filter screen: a price range narrows the search; Clear drops the query and the
     * range and lists every product; the answer's filters (colour, its Clear, collection, range) narrow it and are kept.
     */
    @Test
    public void serviceFiltersNarrowAndClearResets() throws Exception {
        CommonSearchFilterActivity search = (CommonSearchFilterActivity) CategorySearchTry.open(CommonSearchFilterActivity.class, new Intent());
        try {
            // Only the outside services here: their filter button opens
            // IntegrationSearchFilterActivity, which has the price fields and the filter list.
            for (String service : new String[]{"searchspring", "boostcommerce"}) {
                CategorySearchTry.useService(service);
                search.search("outerwear");
                AppRun.settle(2000);
                IntegrationSearchFilterActivity filters = serviceFilters(search);
                // A 60 to 100 range on the outerwear search keeps Dockside Fleece and drops Harbor
                // Rain Jacket.
                filters.minPriceEt.setText("60");
                filters.maxPriceEt.setText("100");
                filters.findViewById(R.id.applyBtn).performClick();
                AppRun.settle(2000);
                assertEquals(service, "[Dockside Fleece]", CategorySearchTest.shown(search.resultList));
                // Clear on a freshly opened filter screen empties the query and drops the range,
                // so the next answer lists the whole catalog.
                serviceFilters(search).findViewById(R.id.clearBtn).performClick();
                AppRun.settle(2000);
                assertEquals(service, "", search.query);
                assertEquals(service, 6, search.adapter.items.size()); // the catalog's six products
                // Each choose call passes through the filter list and both Apply buttons, and the
                // lists asserted after it show how the chosen filters add up: Navy alone gives
                // Harbor Rain Jacket.
                choose(search, screen -> tick(screen, "Color", "Navy"));
                assertEquals(service, "[Harbor Rain Jacket]", CategorySearchTest.shown(search.resultList));
                // The colour page's own Clear removes Navy and Outerwear is ticked, so the answer
                // becomes the two Outerwear products.
                choose(search, screen -> {
                    CategorySearchTry.openFilter(screen, "Color");
                    screen.findViewById(R.id.clearBtn).performClick();
                    screen.onBackPressed();
                    tick(screen, "Collection", "Outerwear");
                    screen.findViewById(R.id.clearBtn).performClick();
                });
                assertEquals(service, "[Harbor Rain Jacket, Dockside Fleece]", CategorySearchTest.shown(search.resultList));
                choose(search, screen -> {
                    CategorySearchTry.openFilter(screen, "Price");
                    ((android.widget.SeekBar) screen.findViewById(R.id.minSb)).setProgress(50);
                    screen.onBackPressed();
                });
                assertEquals(service, "[Harbor Rain Jacket]", CategorySearchTest.shown(search.resultList));
            }
        } finally {
            CategorySearchTry.useService("storefront");
        }
    }

    /** With the store's Boost Commerce on, letters typed on the search screen list the service's suggestions. */
    @Test
    public void serviceSuggestsAsTheQueryIsTyped() throws Exception {
        // Serves the store data with Boost Commerce's active flag changed from false to true; the
        // call with no arguments in finally serves the default data again.
        AppRun.serveStore("\"boostcommerce\": {\"active\": \"false\"", "\"boostcommerce\": {\"active\": \"true\"");
        try {
            CommonSearchFilterActivity search = (CommonSearchFilterActivity) CategorySearchTry.open(CommonSearchFilterActivity.class, new Intent());
            // Only text is set, with no search action, so the list after settling holds the
            // suggestions for the typed letters.
            search.searchInput.setText("flee");
            AppRun.settle(2000);
            assertEquals("[Dockside Fleece]", CategorySearchTest.shown(search.resultList));
        } finally {
            AppRun.serveStore();
        }
    }

    /** With the store's Searchspring on, a collection is listed through the service's filter endpoint. */
    @Test
    public void serviceListsACollection() throws Exception {
        AppRun.serveStore("\"searchspring\": {\"active\": \"false\"", "\"searchspring\": {\"active\": \"true\"");
        try {
            CommonCategoryActivity outerwear = (CommonCategoryActivity) CategorySearchTry.open(CommonCategoryActivity.class, new Intent().putExtra("categoryId", "gid://shopify/Collection/1002"));
            assertEquals("[Harbor Rain Jacket, Dockside Fleece]", CategorySearchTest.shown(outerwear.productList));
            // The search server's request log must hold a search.json call filtered by
            // bgfilter.collection_id=1002, which shows the listing came through the service. The
            // whole log is the failure message.
            org.junit.Assert.assertTrue(CategorySearchTry.searchServer.requests.toString(), CategorySearchTry.searchServer.requests.stream()
                    .anyMatch(address -> address.startsWith("/api/search/search.json?") && address.contains("&bgfilter.collection_id=1002")));
        } finally {
            AppRun.serveStore();
        }
    }

    private static IntegrationSearchFilterActivity serviceFilters(CommonSearchFilterActivity search) {
        // Robolectric records the activity started for a result without running it, so the filter
        // screen is built and set up here from the recorded intent.
        search.findViewById(R.id.filterBtn).performClick();
        return org.robolectric.Robolectric.buildActivity(IntegrationSearchFilterActivity.class,
                org.robolectric.Shadows.shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
    }

    /** The service's filter screen, its filter list (chosen there), both Apply buttons, and the answers handed back. */
    private static void choose(CommonSearchFilterActivity search, java.util.function.Consumer<CommonFiltersActivity> choice) throws Exception {
        // Each screen is started for a result, so its intent is read from the shadow and the
        // activity is built by hand. Results are handed back in reverse: the list's to the filter
        // screen, then the filter screen's to the search screen.
        search.findViewById(R.id.filterBtn).performClick();
        Intent request = org.robolectric.Shadows.shadowOf(search).getNextStartedActivityForResult().intent;
        IntegrationSearchFilterActivity filters = org.robolectric.Robolectric.buildActivity(IntegrationSearchFilterActivity.class, request).setup().get();
        filters.filterTitleTv.performClick();
        Intent listRequest = org.robolectric.Shadows.shadowOf(filters).getNextStartedActivityForResult().intent;
        CommonFiltersActivity list = org.robolectric.Robolectric.buildActivity(CommonFiltersActivity.class, listRequest).setup().get();
        choice.accept(list);
        // Idles the main looper so work posted by the choice runs before the list's Apply is
        // tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewById(R.id.applyBtn).performClick();
        org.robolectric.Shadows.shadowOf(filters).receiveResult(listRequest, org.robolectric.Shadows.shadowOf(list).getResultCode(), org.robolectric.Shadows.shadowOf(list).getResultIntent());
        filters.findViewById(R.id.applyBtn).performClick();
        AppRun.settle(2000);
        org.robolectric.Shadows.shadowOf(search).receiveResult(request, org.robolectric.Shadows.shadowOf(filters).getResultCode(), org.robolectric.Shadows.shadowOf(filters).getResultIntent());
    }

    /** Opens the filter's page and ticks the value whose label starts so. */
    private static void tick(CommonFiltersActivity screen, String filter, String value) {
        CategorySearchTry.openFilter(screen, filter);
        androidx.recyclerview.widget.RecyclerView values = screen.findViewById(R.id.filterRv);
        for (int i = 0; i < values.getChildCount(); i++) {
            // Matching the value followed by " (" keeps a value from matching a longer label that
            // only begins with it: "Navy Blue (" does not start with "Navy (".
            if (((android.widget.CheckBox) values.getChildAt(i)).getText().toString().startsWith(value + " (")) values.getChildAt(i).performClick();
        }
        // It goes back to the filter list only after Color; after any other filter the page stays
        // open for the caller's next tap.
        if (filter.equals("Color")) screen.onBackPressed();
    }
}
