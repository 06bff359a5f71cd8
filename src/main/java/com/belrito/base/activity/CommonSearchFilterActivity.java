package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Product search with the outside search services, and its filters; a scan result can be the query. With a search
 * service, its suggestions are listed as the query is typed.
 */
public class CommonSearchFilterActivity extends BelritoBaseActivity {

    public String cornerType, query;
    /** The tags the results must carry (filter); with a search service, the chosen filters' values, their keys and types. */
    public final ArrayList<String> tags = new ArrayList<>(), filterKeys = new ArrayList<>(), filterTypes = new ArrayList<>();
    /** The search service's last answer. */
    public org.json.JSONObject answer;
    /**
     * Only refreshSearch sets this flag, and search() does not read it.
     */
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
        // The text is set before the watcher is added, so the initial query asks for no
        // suggestions.
        searchInput.setText(query);
        searchInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence text, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable text) {
                suggest(text.toString().trim());
            }
        });
        // Returning true marks the editor action as handled.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString().trim());
            return true;
        });
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.scanBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        findViewById(R.id.filterBtn).setOnClickListener(v -> openFilters());
        // A "scan_result" extra is searched at once. Otherwise the screen waits for input.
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

    /**
     * Lists the products matching the query (and the chosen tags): from the outside search service
     * when the store has one, else from the storefront's product search. No match shows emptyTv.
     */
    public void search(String text) {
        // query is updated even when nothing is searched.
        query = text;
        // With no text and no tags there is nothing to search, and the old results stay.
        if (TextUtils.isEmpty(text) && tags.isEmpty()) {
            return;
        }
        // Keys and types are sent as null when no service filters are chosen. Results are
        // requested from page 1.
        String url = app.shopify.api.SearchRequests.buildSearchUrl(text, null, IntegrationSearchFilterActivity.requestFilters(IntegrationSearchFilterActivity.selection(
                new ArrayList<>(), filterKeys.isEmpty() ? null : filterKeys, tags, filterKeys.isEmpty() ? null : filterTypes)), 1, null);
        // An empty URL means the store has no outside search service, so the storefront's tag
        // search is used instead. A null text is sent as "".
        if (TextUtils.isEmpty(url)) {
            app.shopify.api.AppConfigLoader.searchProductsWithTags(this, text == null ? "" : text, null, tags, null, null, (products, cursor, count, more) -> showResults(products), null);
            return;
        }
        // Only a JSONObject as the first element counts as an answer. Anything else lists nothing
        // and shows emptyTv.
        app.shopify.api.SearchRequests.enqueueRequest(url, (success, data) -> runOnUiThread(() ->
                showAnswer(success && data != null && data.length > 0 && data[0] instanceof org.json.JSONObject ? (org.json.JSONObject) data[0] : null)));
    }

    /** Suggestions as the user types: the search service's suggest answer (SearchRequests.buildSuggestUrl) is listed, unless the text has been searched meanwhile. */
    public void suggest(String text) {
        String url = app.shopify.api.SearchRequests.buildSuggestUrl(text, null);
        // No request is made for empty text, for the text last searched, or without a search
        // service.
        if (!TextUtils.isEmpty(text) && !text.equals(query) && !TextUtils.isEmpty(url)) {
            app.shopify.api.SearchRequests.enqueueRequest(url, (success, data) -> runOnUiThread(() -> {
                // Checked again on arrival, because the user may have searched this text
                // meanwhile. Otherwise the suggestions would replace those results.
                if (success && !text.equals(query)) showAnswer((org.json.JSONObject) data[0]);
            }));
        }
    }

    /** The search service's answer (null: none) is kept for its filters and its products are listed. */
    public void showAnswer(org.json.JSONObject answer) {
        // Kept so openFilters can pass its filters to the service's filter screen.
        this.answer = answer;
        showResults(answer == null ? null : app.parser.JsonParser.parseItems(answer));
    }

    /** The search service's tag filter key. */
    public static String tagKey() {
        // Searchspring uses "tags". Any other service uses "pf_t_tag".
        return app.model.IntegrationSettings.isSearchSpringEnabled() ? "tags" : "pf_t_tag";
    }

    /** The search service's answer from the integration's filter screen (IntegrationSearchFilterActivity), with the query it ran. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(v7.FilterResultEvent event) {
        // query is set before the text, so the watcher's suggest() sees the same text and sends
        // nothing, unless searchKey has spaces at its ends.
        query = event.searchKey;
        searchInput.setText(query);
        // Empty results list nothing.
        showAnswer(event.results.isEmpty() ? null : (org.json.JSONObject) event.results.get(0));
    }

    public void showResults(List products) {
        adapter.items.clear();
        if (products != null) {
            adapter.items.addAll(products);
        }
        adapter.notifyDataSetChanged();
        // emptyTv also shows when a null list comes in.
        findViewById(R.id.emptyTv).setVisibility(adapter.items.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /**
     * The tag filter: the filter screen (CommonFiltersActivity) with the tags of the listed products; its answer narrows them.
     * With an outside search service, the service's filter screen (IntegrationSearchFilterActivity: query, the last answer's
     * filters, price range), whose search answers through FilterResultEvent and hands back its filters.
     */
    public void openFilters() {
        // The set is sorted and has no duplicates. It starts with the chosen tags, so they stay on
        // offer even when no listed product carries them.
        java.util.TreeSet<String> all = new java.util.TreeSet<>(tags);
        for (Object item : adapter.items) {
            if (((app.model.ListItem) item).tags != null) all.addAll(((app.model.ListItem) item).tags);
        }
        // This is the same service test as in search(): a non-empty search URL.
        boolean service = !TextUtils.isEmpty(app.shopify.api.SearchRequests.buildSearchUrl(query, null, null, 1, null));
        android.content.Intent filters = new android.content.Intent(this, service ? IntegrationSearchFilterActivity.class : CommonFiltersActivity.class)
                .putExtra("filterKey", service ? tagKey() : "tag").putStringArrayListExtra("values", new ArrayList<>(all)).putStringArrayListExtra("selected", tags);
        if (service) {
            filters.putExtra("searchKey", query).putExtra("answer", answer == null ? null : answer.toString());
            // Keys and types are sent only when service filters were chosen before.
            if (!filterKeys.isEmpty()) filters.putStringArrayListExtra("keys", filterKeys).putStringArrayListExtra("types", filterTypes);
        }
        // Request code 1 is the common filter screen and 2 is the service's. onActivityResult
        // tells them apart by it.
        startActivityForResult(filters, service ? 2 : 1);
    }

    /** A scanned barcode (the capture screen's answer) is searched for; the filter screen's answer narrows the results. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The common screen's values become the tags only if it reports a change. Plain tags carry
        // no keys or types, so those lists are cleared, and the search runs again.
        if (requestCode == 1 && resultCode == RESULT_OK && data.getBooleanExtra("filtersChanged", false)) {
            tags.clear();
            tags.addAll(data.getStringArrayListExtra("values"));
            filterKeys.clear();
            filterTypes.clear();
            search(query);
            return;
        }
        // No search is run here, because the service screen's own search arrives through
        // FilterResultEvent.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            tags.clear();
            tags.addAll(data.getStringArrayListExtra("selected"));
            filterKeys.clear();
            filterKeys.addAll(data.getStringArrayListExtra("keys"));
            filterTypes.clear();
            filterTypes.addAll(data.getStringArrayListExtra("types"));
            return;
        }
        // parseActivityResult returns null for request codes other than its own, so other results
        // end here.
        com.google.zxing.integration.android.IntentResult scan = com.google.zxing.integration.android.IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan != null && !TextUtils.isEmpty(scan.getContents())) {
            // The search runs before setText, so query already equals the text and the watcher
            // sends no suggestion, unless trimming changes it.
            search(scan.getContents());
            searchInput.setText(scan.getContents());
        }
    }
}
