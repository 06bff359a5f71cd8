/*
 * Keeps the scanner screen's state: a barcode view, a progress bar and a static scanEnabled flag.
 * closeScanner stops scanning and closes the screen, and restartScan resumes scanning and hides
 * the progress bar. openPreview stores the preview access token and config, sets them on the
 * application and restarts the app. saveStore records a store's name and domain in the application
 * preferences.
 */
package com.belrito.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.ShopneyProgressBar;

/**
 * Scans a store's preview QR code and opens the preview of that store.
 */
public class ScanActivity extends BelritoBaseActivity {

    /**
     * Static, so one value is shared by every instance and outlives the screen; it starts true,
     * closeScanner clears it and restartScan sets it again.
     */
    public static boolean scanEnabled = true;
    public ShopneyProgressBar progressBar;
    public String previewConfig;
    public com.journeyapps.barcodescanner.DecoratedBarcodeView barcodeView;

    /** Answer of the preview sign-in for a scanned code. */
    public static class PreviewAuthCallback {
        public final ScanActivity activity;

        public PreviewAuthCallback(ScanActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        progressBar = findViewById(R.id.progressBar);
        barcodeView = findViewById(R.id.barcodeView);
        findViewById(R.id.closeBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * Clears the flag first, then pauses the barcode view (only if the layout provided one) and
     * finishes the screen.
     */
    public void closeScanner() {
        scanEnabled = false;
        if (barcodeView != null) {
            barcodeView.pause();
        }
        finish();
    }

    /**
     * Needs onCreate to have run, since progressBar is used without a null check while barcodeView
     * is checked.
     */
    public void restartScan() {
        scanEnabled = true;
        progressBar.setVisibility(View.GONE);
        if (barcodeView != null) {
            barcodeView.resume();
        }
    }

    /** Restarts the app on the previewed store. */
    public static void openPreview(ScanActivity activity, String accessToken, String storeName, String storeDomain, String imageUrl, String config) {
        // commit() writes synchronously, so the token and config are on disk before restartApp
        // runs; the name is also set on the application instance.
        BelritoApplication.instance.preferences.edit().putString("previewAccessToken", accessToken)
                .putString("previewConfig", config).commit();
        BelritoApplication.instance.token = accessToken;
        BelritoApplication.instance.storeName = storeName;
        BelritoUtils.restartApp(activity);
    }

    /** Remembers the scanned store for the store list. */
    public static void saveStore(ScanActivity activity, String storeName, String storeDomain) {
        // apply() writes in the background, so the store is not guaranteed to be on disk when this
        // returns.
        BelritoApplication.instance.preferences.edit().putString("previewStoreName", storeName)
                .putString("previewStoreDomain", storeDomain).apply();
    }
}
