package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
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
        articles.layout(0, 0, 1080, 1920);
        articles.getChildAt(2).performClick();
        Activity article = AppRun.launch(BlogArticleDetailActivity.class, shadowOf(home).getNextStartedActivity(), 500);
        assertEquals("[Back, Rain jacket care guide]", AppRun.texts(article.getWindow().getDecorView()).toString());
    }
}
