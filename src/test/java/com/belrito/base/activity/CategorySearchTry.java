/*
 * Drives the collection and search screens under Robolectric with native graphics, against the
 * app's servers and a search server built from the same catalog, and writes screenshots and
 * printed lists for each run. The class setup starts both servers and publishes the search
 * server's address as the search.url system property; CategorySearchRulesTest reuses this setup
 * and the static helpers. open goes through the home menu before launching a screen, and sort,
 * filter, openFilter and quickAdd tap controls and then let the looper settle. Screens started for
 * a result are built from the recorded intent, and their results are handed back by hand. Tests
 * that change the search service or the served store data restore the storefront or the default
 * data in a finally block.
 */
package com.belrito.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.base.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.AppRun;

/** The collection and search tries (README): `mvn -q test -Dtest=CategorySearchTry`, screenshots target/collection-*.png, search-*.png, scan.png, quick-add-*.png, design-*.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategorySearchTry {
    /**
     * Static so the helpers and the rules test can read the server's request log while the class's
     * tests run.
     */
    static search.SearchServer searchServer;

    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
        // Port 0 lets the server take a free port; its actual address is then published as
        // search.url.
        searchServer = search.SearchServer.start(0, java.nio.file.Paths.get("stubs/storefront/catalog.json"));
        System.setProperty("search.url", searchServer.url());
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
        searchServer.stop();
        // Clearing the property keeps this run's address from reaching other classes run in the
        // same JVM.
        System.clearProperty("search.url");
    }

    /** Turns the store's outside search service of that name on (the other off), as its integration setting would. */
    static void useService(String name) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        for (models.Integration integration : new io.realm.RealmQuery<>(realm, models.StoreConfig.class).d().integrations) {
            // Only the searchspring and boostcommerce entries are touched, and each is set active
            // exactly when its id equals name. So "storefront" matches neither and switches both
            // off, which is how callers return to the storefront path.
            if (integration.id.equals("searchspring") || integration.id.equals("boostcommerce")) integration.active = integration.id.equals(name);
        }
        realm.o();
    }

    /** The home's screen of the given class, opened with the extras its callers give it, behind the plan check. */
    static Activity open(Class<? extends Activity> screen, Intent extras) throws Exception {
        BlogTry.openMenu("Home");
        // The extras are copied into a fresh intent addressed to the screen class, so callers can
        // pass a bare Intent that holds only extras.
        return AppRun.launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras), 2000);
    }

    /** Taps the sort button and the given choice of its list. */
    static void sort(Activity collection, int choice) throws Exception {
        collection.findViewById(R.id.sortBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The choice is passed as both the list position and the id. Index 1 sorts by price up and
        // 2 by price down, as the screenshot names in collection show.
        dialog.getListView().performItemClick(null, choice, choice);
        AppRun.settle(2000);
    }

    @Test
    public void collection() throws Exception {
        Activity collection = open(CommonCategoryActivity.class, new Intent().putExtra("categoryId", "gid://shopify/Collection/1001").putExtra("title", "New Arrivals"));
        AppRun.report(collection, "target/collection.png");
        sort(collection, 1);
        AppRun.report(collection, "target/collection-price-up.png");
        sort(collection, 2);
        AppRun.report(collection, "target/collection-price-down.png");
    }

    @Test
    public void allProducts() throws Exception {
        // Only a title is given, with no categoryId, and the result is sorted with choice 2 before
        // its screenshot.
        Activity all = open(CommonCategoryActivity.class, new Intent().putExtra("title", "All Products"));
        sort(all, 2);
        AppRun.report(all, "target/all-products.png");
    }

    @Test
    public void search() throws Exception {
        CommonSearchFilterActivity search = (CommonSearchFilterActivity) open(CommonSearchFilterActivity.class, new Intent().putExtra("cornerType", "TYPE1"));
        search.searchInput.setText("jacket");
        // Setting the text and then sending the IME search action runs the search the way the
        // keyboard would; umbrella is the query that finds nothing.
        search.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(2000);
        AppRun.report(search, "target/search.png");
        search.searchInput.setText("umbrella");
        search.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle(2000);
        AppRun.report(search, "target/search-none.png");
    }

    /**
     * Taps the search screen's filter button, ticks (or unticks) the tag on the filter screen it opens
     * (with an outside search service, on the tag list that the service's filter screen's title opens,
     * then that screen's Apply), taps the page's Apply and the screen's Apply, and hands the answer back;
     * png, if given, shows the filter screen with the tag ticked.
     */
    static void filter(CommonSearchFilterActivity search, String tag, String png) throws Exception {
        search.findViewById(R.id.filterBtn).performClick();
        Intent request = shadowOf(search).getNextStartedActivityForResult().intent;
        // The search screen chooses which filter screen to start, and the class name in the
        // recorded intent tells which path to take.
        if (request.getComponent().getClassName().equals(IntegrationSearchFilterActivity.class.getName())) {
            Activity service = org.robolectric.Robolectric.buildActivity(IntegrationSearchFilterActivity.class, request).setup().get();
            service.findViewById(R.id.filterTitleTv).performClick();
            // The service screen's title opens the tag list, which the four-argument filter
            // handles with the service screen as its receiver. Then the service screen's Apply
            // runs and its result goes to the search screen.
            filter(service, shadowOf(service).getNextStartedActivityForResult().intent, tag, png);
            service.findViewById(R.id.applyBtn).performClick();
            AppRun.settle(2000);
            shadowOf(search).receiveResult(request, shadowOf(service).getResultCode(), shadowOf(service).getResultIntent());
            // Returning here keeps the storefront path below from handling the same request a
            // second time.
            return;
        }
        // On the storefront path the request itself opens the tag list, and its result goes
        // straight back to the search screen.
        filter(search, request, tag, png);
    }

    /** On a filter screen that lists a search answer's filters, opens the one whose name starts so. */
    static void openFilter(Activity filters, String name) {
        android.view.ViewGroup rows = filters.findViewById(R.id.filterGroupsLy);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows are matched by prefix, so every row whose label begins with name is clicked,
            // more than one if several do.
            if (((android.widget.TextView) rows.getChildAt(i)).getText().toString().startsWith(name)) rows.getChildAt(i).performClick();
        }
        // Idling lets the page change posted by the click run, and laying out the content at 1080
        // by 1920 gives the page's recycler children to find.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        filters.findViewById(android.R.id.content).layout(0, 0, 1080, 1920);
    }

    /** Ticks (or unticks) the tag on the tag list (CommonFiltersActivity) that the screen asked for, and hands back its answer. */
    static void filter(Activity from, Intent request, String tag, String png) throws Exception {
        // The tag list is built from the request the caller recorded, since Robolectric doesn't
        // start activities for a result itself.
        Activity filters = org.robolectric.Robolectric.buildActivity(CommonFiltersActivity.class, request).setup().get();
        openFilter(filters, "Tag");
        androidx.recyclerview.widget.RecyclerView list = filters.findViewById(R.id.filterRv);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.CheckBox box = (android.widget.CheckBox) list.getChildAt(i);
            // A box matches its exact label or the label followed by " (". So "winter" hits
            // "winter" or "winter (…", but not a label such as "winterwear".
            if (box.getText().toString().equals(tag) || box.getText().toString().startsWith(tag + " (")) box.performClick();
        }
        // The screenshot is taken while the tick shows, before the Clear and Apply taps below.
        if (png != null) {
            AppRun.settle(500);
            AppRun.report(filters, png);
        }
        filters.findViewById(R.id.clearBtn).performClick();
        AppRun.settle(500);
        filters.findViewById(R.id.applyBtn).performClick();
        // The list's result code and intent are read after Apply and delivered to the screen that
        // asked, and that screen's follow-up search is then left to settle.
        shadowOf(from).receiveResult(request, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        AppRun.settle(2000);
    }

    @Test
    public void filter() throws Exception {
        CommonSearchFilterActivity search = (CommonSearchFilterActivity) open(CommonSearchFilterActivity.class, new Intent().putExtra("cornerType", "TYPE1"));
        search.search("outerwear");
        AppRun.settle(2000);
        System.out.println("Outerwear: " + AppRun.texts(search.resultList));
        // Calling filter twice with winter first narrows the outerwear results and then restores
        // them, with the list printed after each step.
        filter(search, "winter", "target/search-filters.png");
        System.out.println("Filter winter: " + AppRun.texts(search.resultList));
        AppRun.report(search, "target/search-filter.png");
        filter(search, "winter", null);
        System.out.println("Filter cleared: " + AppRun.texts(search.resultList));
    }

    @Test
    public void outsideSearch() throws Exception {
        CommonSearchFilterActivity search = (CommonSearchFilterActivity) open(CommonSearchFilterActivity.class, new Intent().putExtra("cornerType", "TYPE1"));
        try {
            for (String service : new String[]{"searchspring", "boostcommerce"}) {
                useService(service);
                // Tags left from the previous service's pass are cleared first, so each service
                // starts from a plain outerwear query.
                search.tags.clear();
                search.search("outerwear");
                AppRun.settle(2000);
                System.out.println(service + " outerwear: " + AppRun.texts(search.resultList));
                filter(search, "winter", null);
                System.out.println(service + " outerwear, tag winter: " + AppRun.texts(search.resultList));
                AppRun.report(search, "target/search-" + service + ".png");
                search.findViewById(R.id.filterBtn).performClick();
                IntegrationSearchFilterActivity filters = org.robolectric.Robolectric.buildActivity(IntegrationSearchFilterActivity.class,
                        shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
                // Only the maximum is set, on top of the winter tag already applied.
                filters.maxPriceEt.setText("100");
                AppRun.report(filters, "target/search-" + service + "-filters.png");
                filters.findViewById(R.id.applyBtn).performClick();
                AppRun.settle(2000);
                System.out.println(service + " outerwear, tag winter, up to 100: " + AppRun.texts(search.resultList));
                // Tags and filter keys are both emptied and the search run again, so the
                // filter-list screenshots show the filters from a plain outerwear answer.
                search.tags.clear();
                search.filterKeys.clear();
                search.search("outerwear");
                AppRun.settle(2000);
                search.findViewById(R.id.filterBtn).performClick();
                filters = org.robolectric.Robolectric.buildActivity(IntegrationSearchFilterActivity.class, shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
                filters.filterTitleTv.performClick();
                Activity tree = org.robolectric.Robolectric.buildActivity(CommonFiltersActivity.class, shadowOf(filters).getNextStartedActivityForResult().intent).setup().get();
                AppRun.report(tree, "target/search-" + service + "-filter-list.png");
                for (String page : new String[]{"Collection", "Color", "Price"}) {
                    openFilter(tree, page);
                    // Only the Price page has its minimum bar moved, to progress 40, before its
                    // screenshot; the other pages are shot as opened.
                    if (page.equals("Price")) ((android.widget.SeekBar) tree.findViewById(R.id.minSb)).setProgress(40);
                    AppRun.settle(300);
                    AppRun.report(tree, "target/search-" + service + "-filter-" + page.toLowerCase() + ".png");
                    // Back returns from the page to the filter list before the next name is
                    // opened.
                    tree.onBackPressed();
                }
            }
        } finally {
            useService("storefront");
        }
    }

    /** With each search service on in the store's data: suggestions as "flee" is typed on the search screen, and a collection listed through the service. */
    @Test
    public void serviceSuggestionsAndCollection() throws Exception {
        try {
            for (String service : new String[]{"searchspring", "boostcommerce"}) {
                // Each pass turns that service on in the served store data before the screens are
                // opened, and the finally block restores the default data once after both passes.
                AppRun.serveStore("\"" + service + "\": {\"active\": \"false\"", "\"" + service + "\": {\"active\": \"true\"");
                CommonSearchFilterActivity search = (CommonSearchFilterActivity) open(CommonSearchFilterActivity.class, new Intent());
                search.searchInput.setText("flee");
                AppRun.settle(2000);
                System.out.println(service + " suggestions for \"flee\": " + AppRun.texts(search.resultList));
                AppRun.report(search, "target/search-" + service + "-suggest.png");
                // Collection 1002 is opened after the suggestions, so its printed list and
                // screenshot show the listing through that service.
                Activity outerwear = open(CommonCategoryActivity.class, new Intent().putExtra("categoryId", "gid://shopify/Collection/1002").putExtra("title", "Outerwear"));
                System.out.println(service + " lists Outerwear: " + AppRun.texts(outerwear.findViewById(R.id.productRv)));
                AppRun.report(outerwear, "target/collection-" + service + ".png");
            }
        } finally {
            AppRun.serveStore();
        }
    }

    @Test
    public void scan() throws Exception {
        CommonSearchFilterActivity search = (CommonSearchFilterActivity) open(CommonSearchFilterActivity.class, new Intent().putExtra("cornerType", "TYPE1"));
        search.findViewById(R.id.scanBtn).performClick();
        Intent capture = shadowOf(search).getNextStartedActivityForResult().intent;
        System.out.println("Scan opens " + capture.getComponent().getClassName());
        // The camera is a device: this stands in for it, handing back the code it read.
        shadowOf(search).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "0614141000012").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        // The first half runs the scan on the storefront path; the code handed back here also
        // carries its format.
        AppRun.settle(2000);
        AppRun.report(search, "target/scan.png");
        System.out.println("Scanned: " + AppRun.texts(search.resultList));
        // The second half repeats the scan from the Boost Commerce filter screen after a scarf
        // search, then prints the query, the results and whether that screen finished.
        useService("boostcommerce");
        try {
            search.search("scarf");
            AppRun.settle(2000);
            search.findViewById(R.id.filterBtn).performClick();
            Intent request = shadowOf(search).getNextStartedActivityForResult().intent;
            IntegrationSearchFilterActivity filters = org.robolectric.Robolectric.buildActivity(IntegrationSearchFilterActivity.class, request).setup().get();
            filters.findViewById(R.id.scanBtn).performClick();
            capture = shadowOf(filters).getNextStartedActivityForResult().intent;
            shadowOf(filters).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "0614141000012").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
            AppRun.settle(2000);
            System.out.println("Scanned on the search service's filter screen: " + search.query + " " + AppRun.texts(search.resultList) + ", closed: " + filters.isFinishing());
        } finally {
            useService("storefront");
        }
    }

    /**
     * With the store's product customization (Zakeke) on (a copy of the store data): quick add opens the sheet and then the design tool;
     * its page (which runs no script here) calls the bridge as it would: options, one product to the basket, several, close.
     */
    @Test
    public void designTool() throws Exception {
        // Inserting the zakeke entry right after the review entry turns product customization on
        // in the served data.
        AppRun.serveStore("\"review\": {\"active\": \"true\"},", "\"review\": {\"active\": \"true\"}, \"zakeke\": {\"active\": \"true\"},");
        try {
            CommonCategoryActivity accessories = (CommonCategoryActivity) open(CommonCategoryActivity.class, new Intent().putExtra("categoryId", "gid://shopify/Collection/1003"));
            quickAdd(accessories, "Canvas Tote");
            com.belrito.base.fragment.QuickAddToCartBottomSheetFragment sheet = (com.belrito.base.fragment.QuickAddToCartBottomSheetFragment) accessories.getSupportFragmentManager().findFragmentByTag("quickAdd");
            AppRun.report(accessories, "target/design-sheet.png");
            sheet.addToCartButton.performClick();
            Intent start = BasketTest.nextStarted(accessories);
            for (String call : new String[]{"productOptions", "addToCart", "addAllToCart", "close"}) {
                // Each bridge call runs on its own freshly built tool activity from the same start
                // intent. The printed line shows the session options, the products enabled on the
                // backend, the basket and any screen started.
                CustomizeProductDetailActivity tool = org.robolectric.Robolectric.buildActivity(CustomizeProductDetailActivity.class, start).setup().get();
                ProductDetailHost page = (ProductDetailHost) shadowOf(tool.webView).getJavascriptInterface("Android");
                if (call.equals("productOptions")) page.productOptions("[{\"name\": \"Print\"}, {\"name\": \"Embroidery\"}]");
                if (call.equals("addToCart")) page.addToCart("2004", "200401");
                if (call.equals("addAllToCart")) page.addAllToCart("[{\"productId\": \"2001\", \"variantId\": \"200102\", \"quantity\": 2}, {\"productId\": \"2002\", \"variantId\": \"200201\"}]");
                if (call.equals("close")) page.close();
                AppRun.settle(2000);
                Intent next = BasketTest.nextStarted(tool);
                System.out.println("Design tool page calls " + call + ": options " + tool.sessionOptions + ", enabled on the backend " + AppRun.backend.enabledProducts
                        + ", basket " + com.belrito.BelritoApplication.instance.getBasketQuantities() + ", started " + (next == null ? null : next.getComponent().getShortClassName())
                        + ", tool closed " + tool.isFinishing());
                // nextStarted gives null when the call started nothing, and then no basket
                // screenshot is taken.
                if (next != null) AppRun.report(AppRun.launch(CommonBasketActivity.class, next, 3000), "target/design-" + call + ".png");
            }
        } finally {
            AppRun.serveStore();
        }
    }

    /** Taps the quick-add control of the listed product with that title, then lets the lookup settle. */
    static void quickAdd(CommonCategoryActivity list, String title) throws Exception {
        // Laying out the list first gives the recycler children. Each child's holder is cast to
        // the theme3 tile holder, and its product title picks the tile whose quick-add control is
        // tapped.
        list.productList.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.productList.getChildCount(); i++) {
            com.belrito.theme3.adapter.Theme3ItemListAdapter.ItemListHolder tile =
                    (com.belrito.theme3.adapter.Theme3ItemListAdapter.ItemListHolder) list.productList.getChildViewHolder(list.productList.getChildAt(i));
            if (tile.product.title.equals(title)) tile.quickAddView.performClick();
        }
        // The tap starts a product lookup before the sheet or the next screen appears, hence the
        // longer settle.
        AppRun.settle(3000);
    }

    @Test
    public void quickAdd() throws Exception {
        CommonCategoryActivity accessories = (CommonCategoryActivity) open(CommonCategoryActivity.class,
                new Intent().putExtra("categoryId", "gid://shopify/Collection/1003").putExtra("title", "Accessories"));
        AppRun.report(accessories, "target/quick-add-list.png");
        // Child 1 of the Accessories list is the tile that CategorySearchTest expects to open
        // product 2004.
        accessories.productList.getChildAt(1).performClick();
        AppRun.settle(3000);
        Intent page = BasketTest.nextStarted(accessories);
        System.out.println("Tile tapped, after its lookup: " + page + " " + page.getStringExtra("productId"));
        Activity product = AppRun.launch(com.belrito.theme3.activity.Theme3ProductDetailActivity.class, page, 3000);
        androidx.recyclerview.widget.RecyclerView recommended = product.findViewById(com.belrito.theme3.R.id.relatedProductsRecycler);
        recommended.layout(0, 0, 1080, 400);
        System.out.println("Recommended row: " + AppRun.texts(recommended));
        recommended.getChildAt(0).performClick();
        AppRun.settle(3000);
        page = BasketTest.nextStarted(product);
        System.out.println("Recommended card tapped, after its lookup: " + page + " " + page.getStringExtra("productId"));
        quickAdd(accessories, "Canvas Tote");
        Intent next = BasketTest.nextStarted(accessories);
        System.out.println("Canvas Tote (one variant) quick add started: " + next);
        AppRun.report(AppRun.launch(CommonBasketActivity.class, next, 3000), "target/quick-add-one.png");
        // Pine Wool Scarf has two variants, so quick add starts ChooseVariantActivity instead of
        // the basket.
        quickAdd(accessories, "Pine Wool Scarf");
        next = BasketTest.nextStarted(accessories);
        System.out.println("Pine Wool Scarf (two variants) quick add started: " + next);
        ChooseVariantActivity chooser = (ChooseVariantActivity) AppRun.launch(ChooseVariantActivity.class, next, 2000);
        AppRun.report(chooser, "target/quick-add-chooser.png");
        chooser.variantRecyclerView.layout(0, 0, 1080, 200);
        chooser.variantRecyclerView.getChildAt(1).performClick();
        // Plus, plus, minus nets one step up. CategorySearchTest, with a single plus, expects a
        // quantity of 2 in the basket, so this choice also ends at 2.
        chooser.findViewById(R.id.plusBtn).performClick();
        chooser.findViewById(R.id.plusBtn).performClick();
        chooser.findViewById(R.id.minusBtn).performClick();
        chooser.addToCartButton.performClick();
        AppRun.settle(2000);
        AppRun.report(chooser, "target/quick-add-chosen.png");
        // Every dialog shown so far is dismissed before the chooser's basket button is tapped.
        for (android.app.Dialog d : AppRun.shownDialogs()) d.dismiss();
        chooser.findViewById(R.id.basketBtn).performClick();
        // The basket button's screen is read with getNextStartedActivity, not the for-result
        // variant used for the other screens.
        AppRun.report(AppRun.launch(CommonBasketActivity.class, shadowOf(chooser).getNextStartedActivity(), 3000), "target/quick-add-basket.png");
        chooser.overlayView.performClick();
        AppRun.settle(2000);
        // The printed isFinishing shows whether a tap on the overlay closed the chooser.
        System.out.println("Chooser closed by a tap over the list: " + chooser.isFinishing());
    }
}
