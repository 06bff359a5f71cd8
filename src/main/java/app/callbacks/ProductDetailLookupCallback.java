package app.callbacks;

import android.app.AlertDialog;
import android.net.Uri;

import com.belrito.base.activity.BaseProductDetailActivity;

import app.checkout.CategoryLookupCallback;
import app.checkout.DialogResultListener;

/**
 * Bridges both lookup results onto the UI thread. A product lookup builds the task in mode 0,
 * which opens the product, and a category lookup builds it in mode 1, which opens the category.
 * The argument order passed to the task constructor is what picks the mode. The flags argument is
 * accepted but not stored.
 */
public final class ProductDetailLookupCallback implements DialogResultListener, CategoryLookupCallback { public final BaseProductDetailActivity activity; public final AlertDialog dialog; public final String handle; public final Uri uri; @Override public void onCategoryLookup(final boolean b) { final BaseProductDetailActivity activity = this.activity; final AlertDialog dialog = this.dialog; final String handle = this.handle; final Uri uri = this.uri; activity.runOnUiThread(new ProductDetailDialogTask(dialog, b, handle, activity, uri)); } @Override public void onProductLookup(final boolean b) { final BaseProductDetailActivity activity = this.activity; final AlertDialog dialog = this.dialog; final String handle = this.handle; final Uri uri = this.uri; activity.runOnUiThread(new ProductDetailDialogTask(dialog, b, activity, handle, uri)); } public ProductDetailLookupCallback(final BaseProductDetailActivity activity, final AlertDialog dialog, final String handle, final Uri uri, final int flags) { this.activity = activity; this.dialog = dialog; this.handle = handle; this.uri = uri; } }
