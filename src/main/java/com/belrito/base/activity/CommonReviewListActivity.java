package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews of a product (extra productId, its gid), page by page (the next page when the list is
 * scrolled to its end), with sorting in a bottom sheet and a button to write one; coming back from
 * writing one loads the list again.
 */
public class CommonReviewListActivity extends BelritoBaseActivity {

    public String productId;
    public com.belrito.base.adapter.ReviewListAdapter reviewAdapter;
    public RecyclerView reviewList;
    public View overlayView, bottomSheetView;
    public ShopneyProgressBar progressBar;
    public long animationDuration = 300;
    /**
     * Pages are numbered from 1, and reload() goes back to 1.
     */
    public int currentPage = 1;
    public model.ReviewSortKey sortKey;
    /**
     * Further pages are requested only while shownReviewCount is below totalReviewCount. reload()
     * resets shownReviewCount to 0.
     */
    public long totalReviewCount, shownReviewCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_review_list);
        productId = getIntent().getStringExtra("productId");
        reviewList = findViewById(R.id.reviewRv);
        overlayView = findViewById(R.id.overlayView);
        bottomSheetView = findViewById(R.id.bottomSheet);
        progressBar = findViewById(R.id.progressBar);
        reviewList.setLayoutManager(new LinearLayoutManager(this));
        reviewAdapter = new com.belrito.base.adapter.ReviewListAdapter(this, new ArrayList());
        reviewList.setAdapter(reviewAdapter);
        findViewById(R.id.writeReviewBtn).setOnClickListener(new app.callbacks.ReviewListClickListener(this, 0));
        findViewById(R.id.sortBtn).setOnClickListener(new app.callbacks.ReviewListActionListener(this, 0));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        overlayView.setOnClickListener(new app.callbacks.ReviewListActionListener(this, 1));
        RecyclerView sortList = findViewById(R.id.sortRv);
        sortList.setLayoutManager(new LinearLayoutManager(this));
        BelritoApplication application = BelritoApplication.instance;
        // reviewSortOptions is preferred, then reviewSortList. An empty list is used when both are
        // null, so the adapter always gets a list.
        ArrayList options = application.reviewSortOptions != null ? application.reviewSortOptions : application.reviewSortList;
        sortList.setAdapter(new com.belrito.base.adapter.ReviewSortListAdapter(options != null ? options : new ArrayList(),
                new app.dispatch.CallbackDispatcher(this)));
        reviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A page is loaded only when no request is pending (the bar is hidden), more
                // reviews exist, and the last row is visible. For example, with 20 of 45 shown and
                // row 19 on screen, the next page loads.
                if (progressBar.getVisibility() != View.VISIBLE && shownReviewCount < totalReviewCount
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == reviewAdapter.reviews.size() - 1) {
                    loadReviews(currentPage, 0);
                }
            }
        });
        loadReviews(currentPage, 0);
    }

    /** The sort sheet closes and the list loads again from the first page in the chosen order. */
    public void applySort(model.ReviewSortKey option) {
        sortKey = option;
        // Back here only hides the sort sheet while it is visible.
        onBackPressed();
        reload();
    }

    public void reload() {
        // The list is emptied before page 1 loads again, so pages do not stack up.
        reviewAdapter.reviews.clear();
        reviewAdapter.notifyDataSetChanged();
        currentPage = 1;
        shownReviewCount = 0;
        loadReviews(currentPage, 0);
    }

    /** Back from writing a review: the list with it. */
    @Override
    protected void onRestart() {
        // onRestart runs on every return after the screen was stopped, not only after writing a
        // review. Each return reloads from page 1.
        super.onRestart();
        reload();
    }

    /** Back closes the sort sheet first. */
    @Override
    public void onBackPressed() {
        if (bottomSheetView.getVisibility() == View.VISIBLE) {
            overlayView.setVisibility(View.GONE);
            bottomSheetView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /** Loads a page of reviews from the backend; offset counts reviews already taken for this page. */
    public void loadReviews(int page, final int offset) {
        progressBar.setVisibility(View.VISIBLE);
        BelritoApplication app = BelritoApplication.instance;
        try {
            io.swagger.client.api.IntegrationEndpointsApi api = new io.swagger.client.api.IntegrationEndpointsApi(app.apiClient);
            // The token is set on the shared client before every call.
            app.apiClient.l(app.token);
            // With no sort chosen, the key is sent as null.
            api.b(productId, page, sortKey != null ? sortKey.key : null, new app.shopify.api.ProductReviewPageCallback(productId, page, sortKey, "reviewList",
                    (success, data) -> new app.callbacks.ReviewResponseCallback(this, offset).onResult(success, data)));
        } catch (io.swagger.client.ApiException e) {
            // The call could not be made. Hiding the bar lets a later scroll try again.
            progressBar.setVisibility(View.GONE);
        }
    }

    /** Appends loaded reviews to the list. */
    public void addReviews(List reviews) {
        // The start is taken before addAll, so the range is correct: 20 rows plus 10 inserts 20 to
        // 29.
        int start = reviewAdapter.reviews.size();
        reviewAdapter.reviews.addAll(reviews);
        reviewAdapter.notifyItemRangeInserted(start, reviews.size());
    }

    /** Opens the review form. */
    public void handleActionClick() {
        startActivity(new Intent(this, CommonCreateReviewListActivity.class).putExtra("productId", productId));
    }
}
