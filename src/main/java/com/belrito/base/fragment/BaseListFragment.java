package com.belrito.base.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A page that lists products in a recycler view (Theme3ItemListAdapter), loaded page by page from the search service for a query and the selected collection.
 */
public class BaseListFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public View progressView;
    public TextView headerView;
    /**
     * page is the page to request next and currentPage the last one requested. nextPage is set
     * from a loaded page; zero or less means there is no further page.
     */
    public int page = 1, currentPage = 1, nextPage;
    public String pageQuery;
    public org.json.JSONObject responseJson;
    public app.model.ProductCollection selectedCollection;

    /** Receives a loaded page of items; outer is the list page. */
    public class ListLoadCallback {
        public final BaseListFragment outer = BaseListFragment.this;
    }

    /** Lists load page by page. */
    public boolean isPaginated() {
        return true;
    }

    /** Loads a page of the query (page field); clear replaces the list instead of extending it. */
    public void loadPage(String query, final boolean clear) {
        pageQuery = query;
        // Recorded before the request, so the page in flight is known while it loads.
        currentPage = page;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        // The collection filter applies only when a collection is selected. The filter list is
        // empty and the last argument is null.
        String url = app.shopify.api.SearchRequests.buildSearchUrl(query, selectedCollection == null ? null : selectedCollection.getId(),
                new ArrayList<>(), page, null);
        // Without a progress view, a detached View goes to ListDataUpdater so it always has one to
        // work on.
        final View progress = progressView != null ? progressView : new View(getSafeContext());
        app.shopify.api.SearchRequests.enqueueRequest(url, (success, data) ->
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.checkout2.ListDataUpdater(new ListLoadCallback(), progress, success, data, clear)));
    }

    /** Loads the next page when there is one. */
    public void loadNextPage() {
        // Nothing loads until a loaded page has set nextPage above zero.
        if (nextPage > 0) {
            page = nextPage;
            loadPage(pageQuery, false);
        }
    }

    public void reload() {
        // Reloading restarts at page 1 and replaces the list instead of extending it.
        page = 1;
        loadPage(pageQuery, true);
    }

    /** Shows the selected collection's title above the list. */
    public void refreshHeader() {
        if (headerView != null && selectedCollection != null) {
            headerView.setText(selectedCollection.getTitle());
        }
    }
}
