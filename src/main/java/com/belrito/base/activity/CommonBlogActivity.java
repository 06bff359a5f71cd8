/*
 * Shows a blog's articles: the title comes from the blogName extra, and a "blog" fragment built
 * from all the intent's extras fills the container.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;

/**
 * The articles of a blog (blogId, blogName).
 */
public class CommonBlogActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_blog);
        ((android.widget.TextView) findViewById(R.id.titleTv)).setText(getIntent().getStringExtra("blogName"));
        findViewById(R.id.backBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        // After recreation the fragment manager restores the fragment already in the container, so
        // it is only added on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    BelritoUtils.createFragment("blog", true, this, getIntent().getExtras())).commit();
        }
    }
}
