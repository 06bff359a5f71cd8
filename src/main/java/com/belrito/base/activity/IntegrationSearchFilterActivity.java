package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.belrito.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search through a search integration, with price range, sort and filter values; results are posted as FilterResultEvent.
 * Opened with the search's "searchKey", its last "answer" (whose filter tree the filter screen lists) and the chosen
 * filters ("selected" values with their "keys" and "types"), which it hands back.
 */
public class IntegrationSearchFilterActivity extends BelritoBaseActivity {

    public static int screenId;
    public String searchKey, barcode;
    public ArrayList<app.filter.FilterItem> selectedFilters;
    public Object selectedSort;
    public TextView filterTitleTv;
    public EditText minPriceEt, maxPriceEt;
    public androidx.appcompat.widget.SearchView searchView;
    /** The filters of the search's last answer. */
    public ArrayList<app.filter.FilterItem> filterTree = new ArrayList<>();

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
        try {
            // A missing or malformed "answer" throws here and leaves filterTree empty.
            filterTree = app.parser.JsonParser.parseFilters(new org.json.JSONObject(getIntent().getStringExtra("answer")));
        } catch (Exception noAnswer) {
            // no search has answered yet: the filter screen offers the listed products' tags
        }
        // "keys" and "types", when given, must be at least as long as "selected", or get(i) below
        // throws.
        showFilters(selection(filterTree, getIntent().getStringArrayListExtra("keys"), getIntent().getStringArrayListExtra("selected"), getIntent().getStringArrayListExtra("types")));
        // Request code 1 ties the filter screen's answer to onActivityResult. The intent's extras
        // are forwarded, with the current selection written over them by chosen().
        filterTitleTv.setOnClickListener(v -> startActivityForResult(chosen(new Intent(this, CommonFiltersActivity.class).putExtras(getIntent())), 1));
        findViewById(R.id.clearBtn).setOnClickListener(new app.callbacks.SearchFilterClickListener(this, 0));
        findViewById(R.id.scanBtn).setOnClickListener(new app.callbacks.SearchFilterClickListener(this, 1));
        findViewById(R.id.applyBtn).setOnClickListener(v -> applyFilters());
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }

    /** The chosen filters as the selected filters, counted in the filter title. */
    public void showFilters(ArrayList<app.filter.FilterItem> filters) {
        selectedFilters = filters;
        // With three filters the title gets " (3)" appended; with none it gets nothing.
        filterTitleTv.setText(getString(R.string.search_filter_text_filter) + (filters.isEmpty() ? "" : " (" + filters.size() + ")"));
    }

    /** The selected filters on the intent: their values ("selected"), "keys" and "types". */
    public Intent chosen(Intent intent) {
        // The three lists run in parallel: index i of each describes the same filter.
        ArrayList<String> values = new ArrayList<>(), keys = new ArrayList<>(), types = new ArrayList<>();
        // A null selection is handed back as three empty lists.
        for (app.filter.FilterItem filter : selectedFilters == null ? new ArrayList<app.filter.FilterItem>() : selectedFilters) {
            values.add(filter.value);
            keys.add(filter.key);
            types.add(filter.type);
        }
        return intent.putStringArrayListExtra("selected", values).putStringArrayListExtra("keys", keys).putStringArrayListExtra("types", types);
    }

    /** The chosen values of the filters with these keys (null: tags) and types (null: the filter tree's, else a list). */
    public static ArrayList<app.filter.FilterItem> selection(List<app.filter.FilterItem> filterTree, List<String> keys, List<String> values, List<String> types) {
        ArrayList<app.filter.FilterItem> filters = new ArrayList<>();
        for (int i = 0; values != null && i < values.size(); i++) {
            app.filter.FilterItem filter = new app.filter.FilterItem();
            // Without keys, every value is a tag filter.
            filter.key = keys == null ? CommonSearchFilterActivity.tagKey() : keys.get(i);
            filter.value = values.get(i);
            filter.type = types != null ? types.get(i) : "list";
            // Given types are kept as they are. Without them each filter starts as "list" and
            // takes the type of the tree entry with its key, the last match winning.
            for (app.filter.FilterItem tree : types == null ? filterTree : new ArrayList<app.filter.FilterItem>()) {
                if (tree.key.equals(filter.key)) filter.type = tree.type;
            }
            filters.add(filter);
        }
        return filters;
    }

    /** The filter screen's answer becomes the selected filters; a scanned code becomes the query and is searched. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The filter screen answers with "values" and no types, so the types come from
            // filterTree. The return keeps this answer from being read as a scan.
            showFilters(selection(filterTree, data.getStringArrayListExtra("keys"), data.getStringArrayListExtra("values"), null));
            return;
        }
        // parseActivityResult gives null for a result that is not a scan, so other results are
        // ignored.
        com.google.zxing.integration.android.IntentResult scan = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A cancelled scan has null contents and changes nothing.
        if (scan != null && scan.getContents() != null) {
            barcode = scan.getContents();
            searchView.setQuery(barcode, false);
            applyFilters();
        }
    }

    /**
     * Runs the search with the typed query, the selected filters, the price range and sort; the answer is posted as
     * FilterResultEvent, the filters are handed back and the screen closes.
     */
    public void applyFilters() {
        searchKey = String.valueOf(searchView.getQuery());
        // requestFilters builds a new list, so the price fields added next never enter
        // selectedFilters.
        ArrayList<app.filter.FilterItem> filters = requestFilters(selectedFilters == null ? new ArrayList<>() : selectedFilters);
        // Empty price fields add no filter. The key is "price" with Searchspring and "pf_p_price"
        // otherwise.
        filters.addAll(rangeFilters(app.model.IntegrationSettings.isSearchSpringEnabled() ? "price" : "pf_p_price",
                minPriceEt.getText().toString().trim(), maxPriceEt.getText().toString().trim()));
        String url = app.shopify.api.SearchRequests.buildSearchUrl(searchKey, null, filters, 1, (app.model.SortOption) selectedSort);
        // The result is set before the request, so it is in place whenever finish runs.
        setResult(RESULT_OK, chosen(new Intent()));
        app.shopify.api.SearchRequests.enqueueRequest(url, (success, data) -> {
            ArrayList results = new ArrayList();
            // Only the first item of the answer is posted. A failure posts an empty list.
            if (success && data != null && data.length > 0) {
                results.add(data[0]);
            }
            // Both are posted in order, so the results task runs before the screen finishes.
            runOnUiThread(new app.tasks.TaskRunnable(this, results));
            runOnUiThread(this::finish);
        });
    }

    /** The filters as the search URL takes them: a chosen range ("low:high") as the service's range filter. */
    public static ArrayList<app.filter.FilterItem> requestFilters(List<app.filter.FilterItem> selected) {
        ArrayList<app.filter.FilterItem> filters = new ArrayList<>();
        for (app.filter.FilterItem filter : selected) {
            if ("range".equals(filter.type)) {
                // The -1 limit keeps empty ends: "10:" gives ["10", ""] and ":50" gives ["",
                // "50"]. Without it, "10:" gives one element and range[1] throws. A value without
                // ":" throws as well.
                String[] range = filter.value.split(":", -1);
                filters.addAll(rangeFilters(filter.key, range[0], range[1]));
            } else {
                filters.add(filter);
            }
        }
        return filters;
    }

    /** A range filter (either end may be empty): Searchspring's key.low / key.high, Boost's key=min:max. */
    public static ArrayList<app.filter.FilterItem> rangeFilters(String key, String min, String max) {
        ArrayList<app.filter.FilterItem> filters = new ArrayList<>();
        boolean searchSpring = app.model.IntegrationSettings.isSearchSpringEnabled();
        // With min "10" and max "", Boost gets key = "10:", while Searchspring gets key.low = 10
        // and no high filter. Two empty ends add nothing.
        if (!searchSpring && (!min.isEmpty() || !max.isEmpty())) filters.add(filter(key, min + ":" + max));
        if (searchSpring && !min.isEmpty()) filters.add(filter(key + ".low", min));
        if (searchSpring && !max.isEmpty()) filters.add(filter(key + ".high", max));
        return filters;
    }

    private static app.filter.FilterItem filter(String key, String value) {
        // Filters built here have no type.
        app.filter.FilterItem filter = new app.filter.FilterItem();
        filter.key = key;
        filter.value = value;
        return filter;
    }
}
