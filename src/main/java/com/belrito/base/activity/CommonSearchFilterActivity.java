package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Product search with the outside search services, and its filters; a scan result can be the query.
 */
public class CommonSearchFilterActivity extends BelritoBaseActivity {

    public String cornerType, query;
    public boolean searchReady;
    public EditText searchInput;
    public RecyclerView resultList;
    public com.belrito.theme3.adapter.Theme3ItemListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_search_filter);
        cornerType = getIntent().getStringExtra("cornerType");
        query = getIntent().getStringExtra("scan_result");
        searchInput = findViewById(R.id.searchEt);
        resultList = findViewById(R.id.resultRv);
        resultList.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 2));
        adapter = new com.belrito.theme3.adapter.Theme3ItemListAdapter(this, new ArrayList(), "search");
        resultList.setAdapter(adapter);
        searchInput.setText(query);
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString().trim());
            return true;
        });
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.scanBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        if (!TextUtils.isEmpty(query)) {
            search(query);
        }
    }

    /** The search service answered whether it can search; a pending query runs then. */
    public void refreshSearch(boolean ready) {
        searchReady = ready;
        if (ready && !TextUtils.isEmpty(query)) {
            search(query);
        }
    }

    /** Asks the search service for the products matching the query and lists them. */
    public void search(String text) {
        query = text;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String url = app.shopify.api.SearchRequests.buildSearchUrl(text, null, new ArrayList<>(), 1, null);
        app.shopify.api.SearchRequests.enqueueRequest(url, (success, data) -> runOnUiThread(() -> {
            adapter.items.clear();
            if (success && data != null && data.length > 0 && data[0] instanceof org.json.JSONObject) {
                List items = app.parser.JsonParser.parseItems((org.json.JSONObject) data[0]);
                if (items != null) {
                    adapter.items.addAll(items);
                }
            }
            adapter.notifyDataSetChanged();
        }));
    }
}
