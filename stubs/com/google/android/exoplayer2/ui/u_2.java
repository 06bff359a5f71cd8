package com.google.android.exoplayer2.ui;

import android.view.View;
import android.widget.ListView;

/** Stand-in for an outlined click listener: opens the first item of the drawer menu (home). */
public final class u_2 implements View.OnClickListener {
    public final ListView menuListView;

    public u_2(ListView menuListView) {
        this.menuListView = menuListView;
    }

    @Override
    public void onClick(View view) {
        menuListView.performItemClick(menuListView.getAdapter().getView(0, null, null), 0, menuListView.getAdapter().getItemId(0));
    }
}
