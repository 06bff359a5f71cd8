package com.belrito.base.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import com.belrito.BelritoApplication;

/**
 * Helpers shared with the checkout and network code; most forward to {@link BelritoUtils}.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return BelritoUtils.dpToPx(context, dp);
    }

    public static Class getActivityClass(String key, boolean themed) {
        return BelritoUtils.getActivityClass(key, themed);
    }

    public static Class findActivityClass(String key, boolean themed) {
        return BelritoUtils.getActivityClass(key, themed);
    }

    public static int getThemeColor() {
        return BelritoUtils.getThemeColor();
    }

    public static Typeface getFont(Context context, String style) {
        return BelritoUtils.getTypeface(context, style);
    }

    public static void tintDrawable(Drawable drawable, int color) {
        // mutate() first so the tint does not spread to other drawables loaded from the same
        // resource. SRC_IN keeps the drawable's shape and alpha and replaces its colours.
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /** Products per page of a collection or search list: the store's page size. */
    public static Integer getPageSize() {
        return app.checkout.CacheHelper.getListingSettings(io.realm.n0_2.b0()).getProductsPerPage();
    }

    public static String getPickupStoreHandle() {
        return BelritoUtils.getSelectedStoreHandle();
    }

    /** The device id sent with backend requests. */
    public static String getVdid() {
        // ANDROID_ID changes on factory reset. From Android 8 it also differs per app signing key
        // and per user.
        return Settings.Secure.getString(BelritoApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getCountryCode(Context context) {
        // Taken from the application's current country, not from the device locale.
        return BelritoApplication.instance.getCountry().code;
    }

    /** A currency chosen by the buyer is kept over the store default. */
    public static boolean isCurrencyLocked() {
        // Only whether the key exists counts. Any stored value locks the currency, and removing
        // the key unlocks it.
        return BelritoApplication.instance.prefs.contains("currencyCode");
    }

    /** A checkout that can no longer be used is dropped; the basket builds a new one. */
    public static void handleCheckoutError() {
        // The stored checkout is cleared before the application is told it is missing.
        BelritoUtils.setCheckout(null);
        BelritoApplication.instance.handleMissingCheckout();
    }

    public static void setCheckout(Object checkout) {
        BelritoUtils.setCheckout(checkout);
    }

    public static void saveCustomerInfo(String id, String firstName, String lastName, String email, String phone) {
        BelritoUtils.saveCustomer(id, firstName, lastName, email, phone);
    }

    public static long toNumericId(Object id) {
        return BelritoUtils.getNumericId(id);
    }

    public static String stringToNumericId(String id) {
        // The numeric id as text; a numeric id of 42 gives "42".
        return String.valueOf(BelritoUtils.getNumericId(id));
    }

    /** Restarts the app with a preview config value saved for the next start. */
    public static void openWithConfig(Context context, String config) {
        // apply() updates the in-memory preferences at once, so the restarted screen in the same
        // process already reads the new value.
        BelritoApplication.instance.prefs.edit().putString("previewConfig", config).apply();
        Intent intent = new Intent(context, BelritoUtils.getActivityClass(BelritoUtils.getHomeScreen(), true));
        // Together these flags finish every activity in the task and start the home screen as its
        // new root. CLEAR_TASK has no effect without NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
