package com.belrito.theme3.activity;

import android.os.Bundle;

import com.belrito.base.R;

/**
 * Theme 3 home with a bottom tab bar instead of the drawer; each tab opens its menu page.
 */
public class Theme3MainTabbarActivity extends com.belrito.base.activity.ThemeBaseActivity {

    public com.belrito.base.view.ShopneyTabbar tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before tabBar is looked up, or findViewById finds no tab bar.
        setContentView(R.layout.activity_main_tabbar);
        tabBar = findViewById(R.id.tabBar);
        tabBar.tabListener = new app.callback.CallbackDispatcher(this);
        loadMenuItems(null);
        updateUi();
    }
}
