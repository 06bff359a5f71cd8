package com.belrito.base.activity;

import android.os.Bundle;

import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;

/**
 * Sign-in to preview a store (scan or store name).
 */
public class CommonPreviewLoginActivity extends BelritoBaseActivity {

    public static int q;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_preview_login);
    }

    /** Goes on to the store's start once the preview is signed in. */
    public void continuePreviewLogin() {
        BelritoUtils.restartApp(this);
    }
}
