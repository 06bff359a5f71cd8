/*
 * Asserts on the blog screens against the seeded store: the article order and opening an article
 * from the Journal row, and the paging of a blog opened from a link. It reuses BlogTry.openMenu to
 * reach home and the row, and lays the lists out by hand so that their rows exist.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.theme3.activity.Theme3MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;

/** The blog job: the Journal menu row lists the blog's articles, newest first; a tap opens the article. */
@RunWith(RobolectricTestRunner.class)
public class BlogTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Test
    public void journalListsArticlesAndOpensOne() throws Exception {
        Theme3MainActivity home = BlogTry.openMenu("Journal");
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).toString().contains(
                "Spring on the coast, How our scarves are made, Rain jacket care guide"));
        RecyclerView articles = home.findViewById(R.id.articleRv);
        // Without a layout pass the list has no children, so getChildAt would return null.
        articles.layout(0, 0, 1080, 1920);
        // Child 2 is the third article in newest-first order, the rain jacket guide.
        articles.getChildAt(2).performClick();
        Activity article = AppRun.launch(BlogArticleDetailActivity.class, shadowOf(home).getNextStartedActivity(), 500);
        // The article screen's texts are only its back control and title; the body is not among
        // them.
        assertEquals("[Back, Rain jacket care guide]", AppRun.texts(article.getWindow().getDecorView()).toString());
    }

    /** A link to a whole blog opens it by its id; its articles come 10 a page, the next one at the list's end. */
    @Test
    public void blogLinkOpensTheBlogAndPagesAtTheEnd() throws Exception {
        Theme3MainActivity home = BlogTry.openMenu("Home");
        BelritoUtils.openBlog(Uri.parse("https://harbor-pine.example.com/blogs/journal"), home, false);
        AppRun.settle(2000);
        // The blog opens as its own activity, launched from the intent the link started.
        Activity blog = AppRun.launch(CommonBlogActivity.class, shadowOf(home).getNextStartedActivity(), 1000);
        assertEquals("Journal", ((TextView) blog.findViewById(R.id.titleTv)).getText().toString());
        RecyclerView articles = blog.findViewById(R.id.articleRv);
        articles.layout(0, 0, 1080, 1920);
        assertEquals(10, articles.getAdapter().getItemCount());
        // Scrolling far past the end reaches the last row, which loads the next page; the blog has
        // 12 articles, so 2 more arrive.
        articles.scrollBy(0, 10000);
        AppRun.settle(1000);
        assertEquals(12, articles.getAdapter().getItemCount());
    }
}
