package com.belrito.base.activity;

import android.os.Bundle;

import com.belrito.base.R;

/**
 * Applies a live config to the running app.
 */
public class LiveConfigActivity extends BelritoBaseActivity {

    public static int o;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No view of this layout is bound here; PreviewConfigActivity sets the same layout.
        setContentView(R.layout.activity_live_config);
    }
}
