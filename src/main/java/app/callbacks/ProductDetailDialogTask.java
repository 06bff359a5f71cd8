package app.callbacks;

import android.app.AlertDialog;
import android.net.Uri;

import com.belrito.base.activity.BaseProductDetailActivity;

import app.checkout.CacheHelper;
import io.realm.Realm;
import app.model.ListItem;

/**
 * Dismisses the dialog before navigating. Mode 0 opens the cached product, and mode 1 opens the
 * cached category. Either mode falls back to the URI when the lookup failed. In mode 1, the handle
 * "all" still opens the all-items category after a failed lookup. A successful lookup assumes the
 * handle is cached, because a missing entry would throw.
 */
public final class ProductDetailDialogTask implements Runnable { public final AlertDialog dialog; public final BaseProductDetailActivity activity; public final int mode; public final boolean success; public final String handle; public final Uri uri; @Override public final void run() { switch (this.mode) { case 0: { final AlertDialog dialog = this.dialog; final boolean success = this.success; final BaseProductDetailActivity activity = this.activity; final String handle = this.handle; final Uri uri = this.uri; dialog.dismiss(); if (success) { final ListItem product = CacheHelper.getProductByHandle(Realm.b0(), handle); activity.openProduct(product); } else { activity.openUri(uri); } break; } default: { final AlertDialog dialog2 = this.dialog; final boolean success2 = this.success; final String handle2 = this.handle; final BaseProductDetailActivity activity2 = this.activity; final Uri uri2 = this.uri; dialog2.dismiss(); if (success2) { final String categoryId = CacheHelper.getCategoryByHandle(Realm.b0(), handle2).getCategoryID(); activity2.openCategory(categoryId); } else if (handle2.equals("all")) { activity2.openCategory("all"); } else { activity2.openUri(uri2); } break; } } } public ProductDetailDialogTask(final AlertDialog dialog, final boolean success, final String handle, final BaseProductDetailActivity activity, final Uri uri) { this.mode = 1; this.dialog = dialog; this.success = success; this.handle = handle; this.activity = activity; this.uri = uri; } public ProductDetailDialogTask(final AlertDialog dialog, final boolean success, final BaseProductDetailActivity activity, final String handle, final Uri uri) { this.mode = 0; this.dialog = dialog; this.success = success; this.activity = activity; this.handle = handle; this.uri = uri; } }
