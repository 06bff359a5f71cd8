/*
 * Shows the trackInfo text from the intent in a single text view, empty if the extra is missing.
 * Back-button clicks go to a ViewClickHandler built on this activity.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belrito.base.R;

/**
 * Tracking information of an order.
 */
public class CommonOrderTrackInfoActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_order_track_info);
        ((TextView) findViewById(R.id.trackInfoTv)).setText(getIntent().getStringExtra("trackInfo"));
        findViewById(R.id.backBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
    }
}
