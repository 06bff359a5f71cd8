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
        findViewById(R.id.clearBtn).setOnClickListener(new app.callbacks.SearchFilterClickListener(this, 0));
        findViewById(R.id.applyBtn).setOnClickListener(v -> applyFilters());
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }

    /** Runs the search with the typed query and selected filters and sort; the answer is posted as FilterResultEvent. */
    public void applyFilters() {
        searchKey = String.valueOf(searchView.getQuery());
        ArrayList<app.filter.FilterItem> filters = selectedFilters == null ? new ArrayList<>() : selectedFilters;
        String url = app.shopify.api.SearchRequests.buildSearchUrl(searchKey, null, filters, 1, (app.model.SortOption) selectedSort);
        app.shopify.api.SearchRequests.enqueueRequest(url, (success, data) -> {
            ArrayList results = new ArrayList();
            if (success && data != null && data.length > 0) {
                results.add(data[0]);
            }
            runOnUiThread(new app.tasks.TaskRunnable(this, results));
        });
    }
}
