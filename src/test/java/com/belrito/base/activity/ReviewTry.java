package com.belrito.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.belrito.theme3.activity.ProductDetailTry;

import start.AppRun;
import start.BehindPlanCheck;

/**
 * The product reviews try (README): `mvn -q test -Dtest=ReviewTry`: behind the plan check, the Dockside
 * Fleece's product page, then its reviews (extra productId, as nothing in the code opens the list yet):
 * the first page, the next on scrolling to the end, sort by lowest rating, a helpful vote, newest first
 * again, an empty review refused, a new review sent and shown; screenshots target/reviews-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReviewTry {
    /**
     * The Dockside Fleece, which has 12 reviews.
     */
    public static final String FLEECE = "gid://shopify/Product/2003";

    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /** The review list of a product, opened from its product page's review row, with its first page loaded. */
    public static ActivityController<CommonReviewListActivity> open(String productId) throws Exception {
        // Seeds and loads the store's data only when no theme config is cached yet. Later calls in
        // the same run skip this.
        if (app.checkout.CacheHelper.getThemeConfig(io.realm.Realm.b0()) == null) { // the store's data, as after the start
            BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
            // Settles at most 30 times 500 ms, until the host has started its next activity. That
            // activity is not built.
            for (int wait = 0; wait < 30 && shadowOf(host).getNextStartedActivity() == null; wait++) { // home, not opened here
                AppRun.settle(500);
            }
        }
        // Each call removes one recorded start, and the empty loop ends at null. This way the
        // intent read below is the one the review row starts.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { // none left from before
        }
        android.app.Activity product = ProductDetailTry.open(productId);
        product.findViewById(R.id.ratingBarLinearLayoutRB).performClick(); // the product page's review summary row
        Intent intent = shadowOf(product).getNextStartedActivity();
        ActivityController<CommonReviewListActivity> list = Robolectric.buildActivity(CommonReviewListActivity.class, intent).setup();
        AppRun.settle(1500);
        return list;
    }

    /** Scrolls the list to its last row (which asks for the next page when there is one). */
    public static void scrollToEnd(CommonReviewListActivity list) throws Exception {
        // scrollToPosition takes effect on the next layout pass. The list is measured and laid out
        // at a fixed 1080 by 1920, so the last rows are bound.
        list.reviewList.scrollToPosition(list.reviewAdapter.getItemCount() - 1);
        list.reviewList.measure(0, 0);
        list.reviewList.layout(0, 0, 1080, 1920);
        AppRun.settle(1500);
    }

    /** The shown review rows' texts. */
    public static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each line is the rounded star count, then the row's texts, e.g. "4* [Kim P.". A
            // rating of 4.5 rounds to 5.
            out.append(Math.round(((RatingBar) list.getChildAt(i).findViewById(R.id.ratingBar)).getRating())).append("* ")
                    .append(AppRun.texts(list.getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    /** Fills the review form (blank fields stay blank; stars 0 = none) and sends it. */
    public static void write(CommonCreateReviewListActivity form, String name, String email, String title, String body, int stars) throws Exception {
        AccountTry.type(form, R.id.nameEt, name);
        AccountTry.type(form, R.id.emailEt, email);
        AccountTry.type(form, R.id.titleEt, title);
        AccountTry.type(form, R.id.bodyEt, body);
        // Zero leaves no stars chosen.
        form.ratingBar.setRating(stars);
        form.findViewById(R.id.sendBtn).performClick();
        AppRun.settle(1500);
    }

    @Test
    public void reviews() throws Exception {
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        // Lets the start finish, then discards the activity the host started, so it is not taken
        // for a later start.
        AppRun.settle(4000);
        shadowOf(host).getNextStartedActivity();
        android.app.Activity product = ProductDetailTry.open(FLEECE);
        AppRun.report(product, "target/reviews-product.png");

        ActivityController<CommonReviewListActivity> controller = open(FLEECE);
        CommonReviewListActivity list = controller.get();
        System.out.println("First page: " + list.reviewAdapter.getItemCount() + " of " + list.totalReviewCount);
        AppRun.report(list, "target/reviews-list.png");
        scrollToEnd(list);
        System.out.println("After scrolling: " + list.reviewAdapter.getItemCount() + " of " + list.totalReviewCount + ", next page " + list.currentPage);

        list.findViewById(R.id.sortBtn).performClick();
        AppRun.settle(1000);
        AppRun.report(list, "target/reviews-sort.png");
        AccountTry.tap(list.findViewById(R.id.sortRv), "LOWEST RATING");
        System.out.println("Lowest rating first:\n" + rows(list.reviewList));

        // The label must match the first row's current text exactly: here a count of 5 votes.
        AccountTry.tap(list.reviewList.getChildAt(0), list.getString(R.string.review_vote_up, 5L));
        System.out.println("Voted: " + AppRun.texts(list.reviewList.getChildAt(0)));

        list.findViewById(R.id.sortBtn).performClick();
        AccountTry.tap(list.findViewById(R.id.sortRv), "NEWEST");
        list.findViewById(R.id.writeReviewBtn).performClick();
        CommonCreateReviewListActivity form = AccountTry.started(list, CommonCreateReviewListActivity.class);
        // The same form is reused for three sends. Every field is typed again each time, so blank
        // arguments clear what was there.
        write(form, "", "", "", "", 0);
        AppRun.report(form, "target/reviews-empty.png");
        write(form, "Kim P.", "kim@example.com", "Fits well", "True to size and warm.", 0);
        System.out.println("No stars: " + AccountTry.dialog());
        write(form, "Kim P.", "kim@example.com", "Fits well", "True to size and warm.", 5);
        AppRun.report(form, "target/reviews-sent.png");
        // OK on the success dialog is expected to finish the form.
        AccountTry.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        System.out.println("Form finished: " + form.isFinishing());
        controller.pause().stop().restart().start().resume();
        AppRun.settle(1500);
        AppRun.report(list, "target/reviews-new.png");
    }
}
