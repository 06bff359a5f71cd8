package com.belrito;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.checkout.AlertDialogHelper;
import app.checkout.LoadingListener;
import app.shopify.api.AppConfigLoader;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.activity.CommonMultiStoreListActivity;
import com.belrito.base.activity.CommonPreviewLoginActivity;
import com.belrito.base.util.BelritoUtils;

/**
 * The launcher: builds the start-up loader for the store chosen in the store selector (multi-store), else the
 * store named by the store_name setting, with the link the app was started with, and starts it
 * (refreshLocalData authenticates and loads the initial data; a preview build without a preview token signs in first); the loader opens home through
 * launchHome(), or stops at the store selector, the force-update alert or the plan check's alert.
 */
public class LauncherActivity extends BelritoBaseActivity implements LoadingListener {
    public AppConfigLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare spinner is the whole screen while the loader works; results arrive through the
        // LoadingListener methods below.
        setContentView(new ProgressBar(this));
        // The preview build signs its owner in first (previewAccessToken, see BelritoUtils.isLive).
        if ("preview".equals(BuildConfig.FLAVOR) && BelritoUtils.isLive()) {
            startActivity(new Intent(this, CommonPreviewLoginActivity.class));
            finish();
            return;
        }
        // An empty value means no store was chosen in the selector, so the store_name resource is
        // used instead.
        String chosenStore = com.belrito.BelritoApplication.instance.prefs.getString("multiStoreSelectedStore", "");
        // The link the app was started with: its extras, or the parts of a shop address.
        if (getIntent().getData() != null) {
            // Parameters parsed from the link are written over launch extras with the same key.
            linkParams.putAll(BelritoUtils.linkParams(getIntent().getData()));
        }
        Bundle link = linkParams;
        // Keys missing from the bundle give null for the strings and false for the flags.
        loader = new AppConfigLoader(this, chosenStore.isEmpty() ? getString(R.string.store_name) : chosenStore, link.getString("productId"),
                link.getString("productHandle"), link.getString("categoryId"), link.getString("collectionHandle"), link.getBoolean("loginRedirect"),
                link.getBoolean("registerRedirect"), link.getBoolean("cartRedirect"), link.getString("page"), link.getString("blogHandle"),
                link.getString("blogArticleHandle"), link.getString("shopifyProductId"), link.getString("shopifyVariantId"), link.getBoolean("sendPush"),
                link.getBoolean("abandonCart"), this);
        loader.refreshLocalData();
    }

    @Override
    public void onLoadingStarted() {
    }

    /** The loader has shown the update alert; the app goes no further. */
    @Override
    public void onForceUpdate() {
    }

    @Override
    public void showStoreSelector() {
        startActivity(new Intent(this, CommonMultiStoreListActivity.class));
        // finish() keeps Back from returning to this spinner screen.
        finish();
    }

    /** A start-up step failed with no cached data to fall back to: an error alert whose button retries it. */
    @Override
    public void onLoadError(AppConfigLoader loader, Exception error, int attempt, Object retry) {
        // The button runs retry, so the loader must pass a Runnable there; any other type fails
        // the cast when the alert is built.
        new AlertDialogHelper(this).showErrorDialog(getString(R.string.application_alert_title_an_error_occurred),
                getString(R.string.ann_error_has_occured), getString(R.string.application_alert_button_title_try_again),
                (Runnable) retry, false);
    }
}
