package com.belrito.base.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.belrito.BelritoApplication;

import java.util.List;

import graphsupport.Directive;
import kotlin.jvm.functions.Function1;

/**
 * Helpers of the login, chat, order and page screens.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static Class findActivityClass(String key, boolean themed) {
        return BelritoUtils.getActivityClass(key, themed);
    }

    public static String getHomeScreenType() {
        return BelritoUtils.getHomeScreen();
    }

    public static List<Directive> getContextDirective() {
        return BelritoUtils.getDirectives();
    }

    /** Products asked for per page. */
    public static int getProductLimit() {
        // A fixed number of products per request.
        return 20;
    }

    public static String getUserId() {
        // Returns "" rather than null when no customer is saved. saveCustomer writes this key and
        // logoutCustomer removes it.
        return BelritoApplication.instance.prefs.getString("customerId", "");
    }

    /** Failed backend calls are retried unless retries are turned off for the session. */
    public static boolean isRetryDisabled() {
        // A missing or non-Boolean value counts as false, so retries stay on unless the flag is
        // exactly TRUE.
        return Boolean.TRUE.equals(BelritoApplication.instance.sessionCache.get("retryDisabled"));
    }

    /** After a login the config is loaded again on the next start; the callback is told at once. */
    public static void refreshConfig(String shopId, Object callback) {
        // The flag is set before the callback runs, so the callback already sees it.
        BelritoApplication.instance.menuChanged = true;
        // Only Function1, which receives TRUE, and Runnable are invoked. Any other callback, null
        // included, is ignored.
        if (callback instanceof Function1) {
            ((Function1) callback).invoke(Boolean.TRUE);
        } else if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }

    /** Forgets the cached theme so the next start loads it again. */
    public static void resetTheme() {
        BelritoApplication.instance.themeCache = null;
        BelritoApplication.instance.prefs.edit().remove("responseObject").apply();
    }

    /** A shop page shown inside the app: the page url without the shop's header and footer. */
    public static String buildPageUrl(String url, boolean embedded) {
        if (url == null || !embedded) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "view=app";
    }

    public static void openUrl(Activity activity, Runnable onOpened, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        if (onOpened != null) {
            onOpened.run();
        }
    }

    public static void openOrderStatusUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is required because the start comes from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BelritoApplication.instance.startActivity(intent);
    }

    /** A chat that no longer exists: tells the user and closes the chat screen. */
    public static void handleNotFound(Activity activity) {
        Toast.makeText(activity, "Not found", Toast.LENGTH_SHORT).show();
        // The toast is shown before finish and outlives the closing activity.
        activity.finish();
    }
}
