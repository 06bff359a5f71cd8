package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.belrito.base.R;

import java.util.ArrayList;

/**
 * Search through a search integration, with price range, sort and filter values; results are posted as FilterResultEvent.
 */
public class IntegrationSearchFilterActivity extends BelritoBaseActivity {

    public static int screenId;
    public String searchKey, barcode;
    public ArrayList<app.filter.FilterItem> selectedFilters;
    public Object selectedSort;
    public TextView filterTitleTv;
    public EditText minPriceEt, maxPriceEt;
    public androidx.appcompat.widget.SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integration_search_filter);
        searchKey = getIntent().getStringExtra("searchKey");
        filterTitleTv = findViewById(R.id.filterTitleTv);
        minPriceEt = findViewById(R.id.minPriceEt);
        maxPriceEt = findViewById(R.id.maxPriceEt);
        searchView = findViewById(R.id.searchView);
        searchView.setQuery(searchKey, false);
        showTags(getIntent().getStringArrayListExtra("selected"));
        filterTitleTv.setOnClickListener(v -> startActivityForResult(new android.content.Intent(this, CommonFiltersActivity.class).putExtras(getIntent())
                .putStringArrayListExtra("selected", tags()), 1));
        findViewById(R.id.clearBtn).setOnClickListener(new app.callbacks.SearchFilterClickListener(this, 0));
        findViewById(R.id.scanBtn).setOnClickListener(new app.callbacks.SearchFilterClickListener(this, 1));
        findViewById(R.id.applyBtn).setOnClickListener(v -> applyFilters());
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }

    /** The chosen tags as the selected filters, counted in the filter title. */
    public void showTags(ArrayList<String> tags) {
        selectedFilters = CommonSearchFilterActivity.tagFilters(tags);
        filterTitleTv.setText(getString(R.string.search_filter_text_filter) + (tags.isEmpty() ? "" : " (" + tags.size() + ")"));
    }

    public ArrayList<String> tags() {
        ArrayList<String> tags = new ArrayList<>();
        for (app.filter.FilterItem filter : selectedFilters == null ? new ArrayList<app.filter.FilterItem>() : selectedFilters) {
            tags.add(filter.value);
        }
        return tags;
    }

    /** The tag list's answer becomes the selected filters; a scanned code becomes the query and is searched. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            showTags(data.getStringArrayListExtra("values"));
            return;
        }
        com.google.zxing.integration.android.IntentResult scan = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan != null && scan.getContents() != null) {
            barcode = scan.getContents();
            searchView.setQuery(barcode, false);
            applyFilters();
        }
    }

    /**
     * Runs the search with the typed query, the selected filters, the price range (the service's range filter:
     * Searchspring's price.low / price.high, Boost's pf_p_price min:max) and sort; the answer is posted as
     * FilterResultEvent, the tags are handed back and the screen closes.
     */
    public void applyFilters() {
        searchKey = String.valueOf(searchView.getQuery());
        ArrayList<app.filter.FilterItem> filters = selectedFilters == null ? new ArrayList<>() : new ArrayList<>(selectedFilters);
        String min = minPriceEt.getText().toString().trim(), max = maxPriceEt.getText().toString().trim();
        if (!min.isEmpty() || !max.isEmpty()) {
            boolean searchSpring = app.model.IntegrationSettings.isSearchSpringEnabled();
            if (!searchSpring || !min.isEmpty()) filters.add(priceFilter(searchSpring ? "price.low" : "pf_p_price", searchSpring ? min : min + ":" + max));
            if (searchSpring && !max.isEmpty()) filters.add(priceFilter("price.high", max));
        }
        String url = app.shopify.api.SearchRequests.buildSearchUrl(searchKey, null, filters, 1, (app.model.SortOption) selectedSort);
        setResult(RESULT_OK, new android.content.Intent().putStringArrayListExtra("values", tags()));
        app.shopify.api.SearchRequests.enqueueRequest(url, (success, data) -> {
            ArrayList results = new ArrayList();
            if (success && data != null && data.length > 0) {
                results.add(data[0]);
            }
            runOnUiThread(new app.tasks.TaskRunnable(this, results));
            runOnUiThread(this::finish);
        });
    }

    private static app.filter.FilterItem priceFilter(String key, String value) {
        app.filter.FilterItem filter = new app.filter.FilterItem();
        filter.key = key;
        filter.value = value;
        return filter;
    }
}
