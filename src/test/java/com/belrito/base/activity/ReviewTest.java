/*
 * Walks one user's path on the fleece's review list: read the first page, vote a review helpful,
 * write a review and see it once the list comes back; each step is checked on screen and, for
 * votes, in the backend's JSON store.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrito.base.R;
import com.google.gson.JsonElement;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import start.AppRun;

/** The reviews job as a new user does it on a product with several reviews: read, vote, write one and see it. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /**
     * Scans the store's reviews array for the id and returns its upVotes; returns -1 when no
     * review matches, which makes the vote assertions fail.
     */
    private static long upVotes(String id) {
        for (JsonElement review : AppRun.backend.store.getAsJsonArray("reviews")) {
            if (review.getAsJsonObject().get("id").getAsString().equals(id)) return review.getAsJsonObject().get("upVotes").getAsLong();
        }
        return -1;
    }

    @Test
    public void readVoteWriteAndSeeTheNewReview() throws Exception {
        ActivityController<CommonReviewListActivity> controller = ReviewTry.open(ReviewTry.FLEECE);
        CommonReviewListActivity list = controller.get();
        assertEquals(10, list.reviewAdapter.getItemCount());
        assertTrue(ReviewTry.rows(list.reviewList).startsWith("5* [Max H."));

        // The first row's vote goes from 2 to 3 on screen and in the store under rv-14; a second
        // tap on the same row leaves it at 3, so repeat taps are not counted.
        AccountTry.tap(list.reviewList.getChildAt(0), "Helpful (2)");
        assertTrue(AppRun.texts(list.reviewList.getChildAt(0)).contains("Helpful (3)"));
        assertEquals(3, upVotes("rv-14"));
        AccountTry.tap(list.reviewList.getChildAt(0), "Helpful (3)");
        assertEquals(3, upVotes("rv-14"));

        list.findViewById(R.id.writeReviewBtn).performClick();
        Intent form = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        CommonCreateReviewListActivity write = Robolectric.buildActivity(CommonCreateReviewListActivity.class, form).setup().get();
        ReviewTry.write(write, "Kim P.", "kim@example.com", "Fits well", "True to size and warm.", 4);
        AccountTry.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        assertTrue(write.isFinishing());
        // Running the list back through pause, stop, restart, start and resume reloads it: the
        // total must become 13 and the new 4-star review must show first.
        controller.pause().stop().restart().start().resume();
        AppRun.settle(1500);
        assertEquals(13, list.totalReviewCount);
        assertTrue(ReviewTry.rows(list.reviewList).startsWith("4* [Kim P."));
    }
}
