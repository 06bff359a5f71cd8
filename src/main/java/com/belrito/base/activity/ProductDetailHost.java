package com.belrito.base.activity;

import android.webkit.JavascriptInterface;

import app.checkout.CategoryLookupCallback;
import app.shopify.api.AppConfigLoader;

import java.util.ArrayList;

/**
 * The design tool's bridge, the JavaScript interface "Android" of the customizer's page: the page hands over its
 * options, closes the screen, and adds its design's products (numeric ids) to the basket. callback holds the screen.
 */
public class ProductDetailHost {

    public final CustomizeProductDetailActivity.OptionsCallback callback;

    public ProductDetailHost(CustomizeProductDetailActivity.OptionsCallback callback) {
        this.callback = callback;
    }

    /** The tool's options, a JSON list, to choose from (TaskRunnable 9). */
    @JavascriptInterface
    public void productOptions(String json) {
        // JavascriptInterface methods are called on a WebView background thread, so all screen
        // work is moved to the UI thread.
        callback.activity.runOnUiThread(new app.tasks.TaskRunnable(callback, json));
    }

    /** The tool is closed: back from the screen (DispatchRunnable 17). */
    @JavascriptInterface
    public void close() {
        callback.activity.runOnUiThread(new app.support.DispatchRunnable(callback.activity));
    }

    /** The design's product to the basket: the backend enables it for the app (enableProduct), then it is added (ProductDetailErrorRunnable). */
    @JavascriptInterface
    public void addToCart(String productId, String variantId) {
        // The progress dialog is shown on the UI thread before the enable request starts; the
        // result runnable receives the outcome.
        callback.activity.runOnUiThread(callback.activity.progressDialog::show);
        AppConfigLoader.enableProduct(productId, new CategoryLookupCallback() {
            @Override
            public void onComplete(boolean success) {
                // Long.parseLong throws NumberFormatException when an id is not numeric; this runs
                // on the callback's thread.
                callback.activity.runOnUiThread(new app.callbacks.ProductDetailErrorRunnable(ProductDetailHost.this, success, Long.parseLong(productId), Long.parseLong(variantId)));
            }
        });
    }

    /** The design's products, a JSON list of productId, variantId and quantity, to the basket together (addAllToBasket). */
    @JavascriptInterface
    public void addAllToCart(String json) {
        // Gson fills the raw list with SelectedItem objects through the TypeToken; an empty or
        // "null" json makes fromJson return null.
        ArrayList items = new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<CustomizeProductDetailActivity.SelectedItem>>() {
        }.getType());
        callback.activity.runOnUiThread(() -> callback.activity.addAllToBasket(items, items.size()));
    }
}
