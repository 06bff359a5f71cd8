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

/** The rules under collections and search: pages joined up to the product limit; the tag filter narrowing and its reset, with the storefront and the outside search services; the services' price range and Clear. */
@RunWith(RobolectricTestRunner.class)
public class CategorySearchRulesTest {
    @BeforeClass
    public static void servers() throws Exception {
        CategorySearchTry.servers();
    }

    @AfterClass
    public static void stop() {
        CategorySearchTry.stop();
    }

    @Test
    public void collectionPagesOfTheStoresSizeAreJoined() throws Exception {
        CommonCategoryActivity collection = (CommonCategoryActivity) CategorySearchTry.open(CommonCategoryActivity.class, new Intent().putExtra("categoryId", "gid://shopify/Collection/1003"));
        AppConfig config = new RealmQuery<>(Realm.getDefaultInstance(), AppConfig.class).d();
        int storePageSize = config.pageSize;
        config.pageSize = 2;
        assertEquals(Integer.valueOf(2), com.belrito.base.util.CommonUtils.getPageSize());
        List<Object> got = new ArrayList<>();
        app.shopify.api.AppConfigLoader.loadCollection(collection, null, "gid://shopify/Collection/1003",
                (products, cursor, count, more) -> { got.add(products.size()); got.add(more); }, collection.sort, new io.realm.RealmList<>());
        AppRun.settle(2000);
        config.pageSize = storePageSize;
        assertEquals("[3, false]", got.toString());
    }

    /** With the storefront, then each outside search service: a tag ticked on the filter screen narrows the results, unticked resets them. */
    @Test
    public void tagFilterNarrowsAndClearResets() throws Exception {
        CommonSearchFilterActivity search = (CommonSearchFilterActivity) CategorySearchTry.open(CommonSearchFilterActivity.class, new Intent());
        try {
            for (String service : new String[]{"storefront", "searchspring", "boostcommerce"}) {
                CategorySearchTry.useService(service);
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

    /** Each outside search service's filter screen: a price range narrows the search; Clear drops the query and the range and lists every product. */
    @Test
    public void servicePriceRangeNarrowsAndClearResets() throws Exception {
        CommonSearchFilterActivity search = (CommonSearchFilterActivity) CategorySearchTry.open(CommonSearchFilterActivity.class, new Intent());
        try {
            for (String service : new String[]{"searchspring", "boostcommerce"}) {
                CategorySearchTry.useService(service);
                search.search("outerwear");
                AppRun.settle(2000);
                IntegrationSearchFilterActivity filters = serviceFilters(search);
                filters.minPriceEt.setText("60");
                filters.maxPriceEt.setText("100");
                filters.findViewById(R.id.applyBtn).performClick();
                AppRun.settle(2000);
                assertEquals(service, "[Dockside Fleece]", CategorySearchTest.shown(search.resultList));
                serviceFilters(search).findViewById(R.id.clearBtn).performClick();
                AppRun.settle(2000);
                assertEquals(service, "", search.query);
                assertEquals(service, 6, search.adapter.items.size()); // the catalog's six products
            }
        } finally {
            CategorySearchTry.useService("storefront");
        }
    }

    private static IntegrationSearchFilterActivity serviceFilters(CommonSearchFilterActivity search) {
        search.findViewById(R.id.filterBtn).performClick();
        return org.robolectric.Robolectric.buildActivity(IntegrationSearchFilterActivity.class,
                org.robolectric.Shadows.shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
    }
}
