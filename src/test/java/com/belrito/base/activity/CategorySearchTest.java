package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belrito.base.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;

/** The collection and search job: a collection sorted by price both ways, a search with and without results, a scanned code. */
@RunWith(RobolectricTestRunner.class)
public class CategorySearchTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    static String shown(android.view.View list) {
        list.layout(0, 0, 1080, 1920);
        return AppRun.texts(list).toString();
    }

    @Test
    public void collectionSortsAndSearchFindsByTextAndScan() throws Exception {
        CommonCategoryActivity collection = (CommonCategoryActivity) CategorySearchTry.open(CommonCategoryActivity.class,
                new Intent().putExtra("categoryId", "gid://shopify/Collection/1001").putExtra("title", "New Arrivals"));
        CategorySearchTry.sort(collection, 1);
        assertEquals("[Pine Wool Scarf, Trail Boots, Harbor Rain Jacket]", shown(collection.productList));
        CategorySearchTry.sort(collection, 2);
        assertEquals("[Harbor Rain Jacket, Trail Boots, Pine Wool Scarf]", shown(collection.productList));

        CommonSearchFilterActivity search = (CommonSearchFilterActivity) AppRun.launch(CommonSearchFilterActivity.class, new Intent(collection, CommonSearchFilterActivity.class), 500);
        search.search("umbrella");
        AppRun.settle(2000);
        assertEquals("[No products found.]", shown(search.findViewById(R.id.emptyTv)));
        search.findViewById(R.id.scanBtn).performClick();
        Intent capture = shadowOf(search).getNextStartedActivityForResult().intent;
        // The camera is a device: the test stands in for it, handing back the code it read.
        shadowOf(search).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "0614141000012"));
        AppRun.settle(2000);
        assertEquals("[Harbor Rain Jacket]", shown(search.resultList));
    }
}
