package com.belrito.base.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;

/**
 * One blog article.
 */
public class BlogArticleDetailActivity extends BelritoBaseActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_article_detail);
        webView = findViewById(R.id.webView);
        ((TextView) findViewById(R.id.titleTv)).setText(getIntent().getStringExtra("title"));
        webView.loadDataWithBaseURL(null, BelritoUtils.buildHtmlPage(this, getIntent().getStringExtra("content")), "text/html", "UTF-8", null);
        findViewById(R.id.backBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
    }
}
