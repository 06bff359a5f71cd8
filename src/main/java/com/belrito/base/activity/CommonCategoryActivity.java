package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.view.ShopneyProgressBar;
import com.shopify.buy3.Storefront.ProductCollectionSortKeys;

import java.util.ArrayList;

import app.model.SortOption;
import io.realm.RealmList;

/**
 * A collection (or all products) as a product list, in pages: the loader gathers pages up to the
 * product limit, the next ones load when the list is scrolled to its end (cursor, hasNextPage).
 * The sort button picks one of SORTS; a new sort loads the list again from its start.
 */
public class CommonCategoryActivity extends BelritoBaseActivity {

    /** The sort choices: title, collection sort key, reversed. */
    public static final Object[][] SORTS = {{"Featured", "COLLECTION_DEFAULT", false}, {"Price, low to high", "PRICE", false},
            {"Price, high to low", "PRICE", true}, {"Newest", "CREATED", true}, {"Name, A to Z", "TITLE", false}};

    public String categoryId, cursor;
    public SortOption sort;
    public boolean hasNextPage;
    public RecyclerView productList;
    public com.belrito.theme3.adapter.Theme3ItemListAdapter adapter;
    public ShopneyProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_category);
        categoryId = getIntent().getStringExtra("categoryId");
        TextView titleView = findViewById(R.id.titleTv);
        titleView.setText(getIntent().getStringExtra("title"));
        if (android.text.TextUtils.isEmpty(titleView.getText())) translateTitle(titleView); // a link hands no title
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.sortBtn).setOnClickListener(v -> {
            String[] titles = new String[SORTS.length];
            for (int i = 0; i < SORTS.length; i++) titles[i] = (String) SORTS[i][0];
            new android.app.AlertDialog.Builder(this).setItems(titles, (dialog, which) -> sortBy(which)).show();
        });
        progressBar = findViewById(R.id.progressBar);
        productList = findViewById(R.id.productRv);
        productList.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 2));
        adapter = new com.belrito.theme3.adapter.Theme3ItemListAdapter(this, new ArrayList(), "category");
        productList.setAdapter(adapter);
        productList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                // canScrollVertically(1) is false once the list's end shows. hasNextPage is
                // cleared first, so scroll events while the page loads start no second request;
                // the answer sets it again.
                if (hasNextPage && !list.canScrollVertically(1)) {
                    hasNextPage = false;
                    loadProducts();
                }
            }
        });
        // Choice 0 ("Featured") makes the first load. This must run after adapter and progressBar
        // are set, since sortBy and loadProducts use both.
        sortBy(0);
    }

    /** The collection's name in the chosen language: the title of its store category, translated (translateCategories). */
    public void translateTitle(TextView titleView) {
        java.util.List<io.swagger.client.model.CategoryDto> categories = com.belrito.BelritoApplication.instance.categories;
        if (categories == null) {
            return;
        }
        ArrayList<app.model.TranslatableItem> names = new ArrayList<>();
        for (io.swagger.client.model.CategoryDto category : categories) {
            // Only categories whose external id equals the collection id are gathered; the title
            // shown is the first match's.
            if (categoryId != null && categoryId.equals(category.getExternalId())) {
                app.model.TranslatableItem name = new app.model.TranslatableItem();
                name.id = category.getId();
                name.name = name.value = category.getTitle();
                names.add(name);
            }
        }
        // With no categories or no match, the title stays empty and nothing is requested.
        if (!names.isEmpty()) {
            app.checkout.TranslationRequests.translateCategories(names, (translated, items) -> runOnUiThread(() -> {
                // The title changes only when translated is true. It goes through runOnUiThread
                // because the view must be changed on the UI thread.
                if (translated) titleView.setText(names.get(0).getValue());
            }));
        }
    }

    /** Sorts by SORTS[choice] and loads the list from its start. */
    public void sortBy(int choice) {
        // SORTS rows hold Objects, so the key and the reversed flag are cast back; choice must lie
        // in 0..SORTS.length-1.
        sort = new SortOption(ProductCollectionSortKeys.fromGraphQl((String) SORTS[choice][1]), (Boolean) SORTS[choice][2]);
        // A null cursor with cleared items makes the next load start at the first page, so a new
        // sort never appends to the old order.
        cursor = null;
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        loadProducts();
    }

    /**
     * Loads the collection's products after the cursor (null: from the start) from the storefront;
     * without a collection (all products) the storefront's product list, the sort as a product sort key; with an outside
     * search service, its filter endpoint (SearchRequests.buildFilterUrl) in pages.
     * The page's names are translated (translateItems: the custom translation service) before they are listed.
     */
    public void loadProducts() {
        progressBar.setVisibility(View.VISIBLE);
        // One callback serves all three sources. For a failed answer (products null) it still
        // hides the progress bar, but items, cursor and hasNextPage stay as they were.
        app.checkout.SearchFilterCallback shown = (products, next, count, more) -> app.checkout.TranslationRequests.translateItems(
                products == null ? new ArrayList<>() : products, (translated, texts) -> runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            if (products != null) {
                adapter.items.addAll(products);
                adapter.notifyDataSetChanged();
                cursor = (String) next;
                hasNextPage = Boolean.TRUE.equals(more);
            }
        }));
        // With an outside search service, the service's filter endpoint lists the collection (the cursor is its page number).
        int page = cursor == null ? 1 : Integer.parseInt(cursor);
        // The collection id goes in as its numeric id; null stands for all products.
        String url = app.shopify.api.SearchRequests.buildFilterUrl(categoryId == null ? null : String.valueOf(com.belrito.base.util.BelritoUtils.getNumericId(categoryId)), new ArrayList<>(), page, sort);
        // An empty url means no outside search service, so the storefront loads the products
        // below.
        if (!android.text.TextUtils.isEmpty(url)) {
            app.shopify.api.SearchRequests.enqueueRequest(url, (success, data) -> {
                org.json.JSONObject answer = success ? (org.json.JSONObject) data[0] : null;
                // A next page of 0 (or a failed answer) means there is no further page, so
                // hasNextPage becomes false.
                int next = answer == null ? 0 : app.parser.JsonParser.parsePageInfo(answer, page).nextPage;
                shown.onResults(answer == null ? null : app.parser.JsonParser.parseItems(answer), String.valueOf(next), null, next > 0);
            });
            return;
        }
        if (categoryId == null) {
            app.model.SortOptions productSort = new app.model.SortOptions();
            // The collection sort key names become product sort key names: CREATED is renamed
            // CREATED_AT and COLLECTION_DEFAULT becomes RELEVANCE; PRICE and TITLE keep their
            // names.
            productSort.sortKey = new com.shopify.buy3.Storefront.ProductSortKeys(sort.sortKey.toString().replace("CREATED", "CREATED_AT").replace("COLLECTION_DEFAULT", "RELEVANCE")) {};
            productSort.reverse = sort.reverse;
            app.shopify.api.AppConfigLoader.searchProductsWithTags(this, "", null, null, cursor, productSort, shown, new RealmList<>());
            return;
        }
        app.shopify.api.AppConfigLoader.loadCollection(this, cursor, categoryId, shown, sort, new RealmList<>());
    }
}
