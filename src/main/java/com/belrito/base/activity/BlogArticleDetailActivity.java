/*
 * Shows one cached blog article: its name goes in the title view and its description, wrapped into
 * a page by BelritoUtils.buildHtmlPage, goes in the web view.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;

import app.model.ApiResponse;
import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * One blog article (articleId: the cached article).
 */
public class BlogArticleDetailActivity extends BelritoBaseActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_article_detail);
        webView = findViewById(R.id.webView);
        // The article comes from the default Realm's ApiResponse records, queried with the
        // articleId extra of the launch intent.
        ApiResponse article = new RealmQuery<>(Realm.getDefaultInstance(), ApiResponse.class).b("id", getIntent().getStringExtra("articleId")).d();
        ((TextView) findViewById(R.id.titleTv)).setText(article.getName());
        // A null base URL makes the web view load the built page from this string as UTF-8 HTML,
        // not from the network.
        webView.loadDataWithBaseURL(null, BelritoUtils.buildHtmlPage(this, article.getDescription()), "text/html", "UTF-8", null);
        findViewById(R.id.backBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
    }
}
