/*
 * Checks the review list and the review form against the backend AppRun starts, reading the list's
 * adapter and counters and the backend's JSON store directly. ReviewTry.open loads the store's
 * data when it is missing and opens a product's list with its first page loaded; the form tests
 * count the store's reviews array before and after sending to tell a sent review from a refused
 * one.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;

import io.swagger.client.api.IntegrationEndpointsApi;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;

/** The rules the review screens rest on: paging (a short page asks for no more), sorting, an incomplete review refused, and one of a product the cache lacks sent. */
@RunWith(RobolectricTestRunner.class)
public class ReviewRulesTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Test
    public void thePagesComeOnScrollingAndAShortPageAsksForNoMore() throws Exception {
        // The jacket has two reviews, fewer than a full page, and currentPage already names page
        // 2, so the counter points at the next page to ask for.
        CommonReviewListActivity jacket = ReviewTry.open("gid://shopify/Product/2001").get();
        assertEquals(2, jacket.reviewAdapter.getItemCount());
        assertEquals(2, jacket.currentPage);
        CommonReviewListActivity fleece = ReviewTry.open(ReviewTry.FLEECE).get();
        // Worked case: a full first page of 10, then scrolling adds 2 for 12 in all; that short
        // second page moves currentPage to 3, and a further scroll leaves it at 3 with the
        // progress bar hidden, so no third page was requested.
        assertEquals(10, fleece.reviewAdapter.getItemCount());
        ReviewTry.scrollToEnd(fleece);
        assertEquals(12, fleece.reviewAdapter.getItemCount());
        ReviewTry.scrollToEnd(fleece);
        assertEquals(3, fleece.currentPage);
        assertEquals(View.GONE, fleece.progressBar.getVisibility());
    }

    @Test
    public void aSortOptionLoadsTheListAgainInItsOrder() throws Exception {
        // Fills reviewSortOptions from the backend first, then waits, so the list opened next has
        // sort choices to offer.
        new IntegrationEndpointsApi(BelritoApplication.instance.apiClient).f(new app.shopify.api.ReviewSortOptionsCallback("test",
                (success, results) -> BelritoApplication.instance.reviewSortOptions = (ArrayList<?>) results[0]));
        AppRun.settle(1000);
        CommonReviewListActivity list = ReviewTry.open(ReviewTry.FLEECE).get();
        AccountTry.tap(list.getWindow().getDecorView(), "Sort");
        AccountTry.tap(list.findViewById(R.id.sortRv), "LOWEST RATING");
        assertEquals(View.GONE, list.bottomSheetView.getVisibility());
        // Choosing a sort closes the bottom sheet and reloads the rows: the lowest rating puts a
        // 1-star row first, the oldest a 5-star one.
        assertTrue(ReviewTry.rows(list.reviewList).startsWith("1* [Nora F."));
        AccountTry.tap(list.getWindow().getDecorView(), "Sort");
        AccountTry.tap(list.findViewById(R.id.sortRv), "OLDEST");
        assertTrue(ReviewTry.rows(list.reviewList).startsWith("5* [Ines K."));
        // Still 10 rows after two sorts: each sort replaces the list with a fresh first page
        // rather than appending to it.
        assertEquals(10, list.reviewAdapter.getItemCount());
    }

    @Test
    public void anIncompleteReviewIsNotSent() throws Exception {
        int stored = AppRun.backend.store.getAsJsonArray("reviews").size();
        CommonCreateReviewListActivity form = Robolectric.buildActivity(CommonCreateReviewListActivity.class,
                new android.content.Intent().putExtra("productId", ReviewTry.FLEECE)).setup().get();
        ReviewTry.write(form, "Kim P.", "", "Fits well", "", 4);
        // 0xFFFF0000 is opaque red in Android's ARGB colour form; only the labels of empty fields
        // turn red, so the filled name label stays unmarked.
        assertEquals(0xFFFF0000, ((TextView) form.findViewById(R.id.emailTv)).getCurrentTextColor());
        assertEquals(0xFFFF0000, ((TextView) form.findViewById(R.id.bodyTv)).getCurrentTextColor());
        assertTrue(((TextView) form.findViewById(R.id.nameTv)).getCurrentTextColor() != 0xFFFF0000);
        // All fields filled but 0 stars: refused with the empty-star message, and the store's
        // review count stays as it was.
        ReviewTry.write(form, "Kim P.", "kim@example.com", "Fits well", "Warm.", 0);
        assertTrue(AccountTry.dialog().contains(form.getString(R.string.write_review_alert_message_empty_star)));
        assertEquals(stored, AppRun.backend.store.getAsJsonArray("reviews").size());
    }

    @Test
    public void aReviewOfAProductMissingFromTheCacheIsStillSent() throws Exception {
        int stored = AppRun.backend.store.getAsJsonArray("reviews").size();
        CommonCreateReviewListActivity form = Robolectric.buildActivity(CommonCreateReviewListActivity.class,
                new android.content.Intent().putExtra("productId", "gid://shopify/Product/2999")).setup().get();
        ReviewTry.write(form, "Kim P.", "kim@example.com", "Fits well", "Warm.", 4);
        // Exactly one new review in the store shows the form sends even for this product id.
        assertEquals(stored + 1, AppRun.backend.store.getAsJsonArray("reviews").size());
    }
}
