/*
 * App-wide static helpers. Screens are found by building class names from keys, and page types map
 * to main-screen fragments. Shop links are split into handles for the home screen. The helpers
 * also read and clear the customer, session, store and pickup state held in BelritoApplication,
 * its SharedPreferences and the Realm cache. They build storefront gids and the @inContext
 * directive, and work out prices, languages, fonts and theme colours from the cached ShopSettings.
 * The many one-line aliases delegate to a single implementation each, so a change there reaches
 * every alias.
 */
package com.belrito.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.activity.CommonBlogActivity;
import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.fragment.CommonBlogFragment;
import com.belrito.base.fragment.CommonNotificationFragment;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.fragment.CommonShowcaseFragment;
import com.belrito.base.fragment.CommonUrlFragment;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.checkout.CacheHelper;
import app.model.ShopSettings;
import graphsupport.Directive;
import io.realm.Realm;

/**
 * App-wide helpers: screen classes by key, ids, fonts and colours of the theme, the storefront
 * context directives, session and preference clean-up, and small navigation helpers.
 */
public final class BelritoUtils {
    /**
     * A class-name prefix, not a package: the capitalised key is appended directly, as in Theme3 +
     * Main + Activity.
     */
    public static final String THEME_PACKAGE = "com.belrito.theme3.activity.Theme3";

    private BelritoUtils() {
    }

    // ---- screens ------------------------------------------------------------------------------

    /**
     * The activity for a screen key. themed keys name a theme screen (Theme3 + Key + Activity:
     * "main" is Theme3MainActivity, "productDetail" Theme3ProductDetailActivity); the others are the
     * shared screens (Common + Key + Activity, "showPhoto" is Theme2ShowPhotoActivity).
     */
    public static Class getActivityClass(String key, boolean themed) {
        // A null or empty key falls back to the home screen "main".
        if (TextUtils.isEmpty(key)) {
            key = "main";
        }
        // Only the first character is upper-cased, so "productDetail" becomes "ProductDetail" and
        // the rest keeps its camel case. The check above guarantees at least one character.
        String name = Character.toUpperCase(key.charAt(0)) + key.substring(1);
        try {
            if (themed) {
                // With themed set, "main" resolves to
                // com.belrito.theme3.activity.Theme3MainActivity.
                return Class.forName(THEME_PACKAGE + name + "Activity");
            }
            // This exception applies only to unthemed lookups; a themed "showPhoto" still looks
            // for Theme3ShowPhotoActivity.
            if ("showPhoto".equals(key)) {
                return Class.forName("com.belrito.base.activity.Theme2ShowPhotoActivity");
            }
            return Class.forName("com.belrito.base.activity.Common" + name + "Activity");
        } catch (ClassNotFoundException e) {
            // An unknown key becomes an unchecked IllegalArgumentException. Every caller that
            // starts a screen from a key, such as openMainPage, restartApp and handleDeepLink,
            // passes it on.
            throw new IllegalArgumentException("No screen for " + key, e);
        }
    }

    public static Class resolveActivityClass(String key, boolean themed) {
        return getActivityClass(key, themed);
    }

    /**
     * Every home, main and start-page alias below returns this value, so changing it moves all of
     * them together.
     */
    public static String getHomeScreen() {
        return "main";
    }

    public static String getHomeScreenKey() {
        return getHomeScreen();
    }

    public static String getMainScreenKey() {
        return getHomeScreen();
    }

    public static String getMainPageType() {
        return getHomeScreen();
    }

    public static String getStartPage() {
        return getHomeScreen();
    }

    public static String getStartPageKey() {
        return getHomeScreen();
    }

    /** Orders are a page of the main screen (opened with the "from" extra). */
    public static String getOrdersScreenType() {
        return getHomeScreen();
    }

    public static void openMainPage(Context context) {
        Intent intent = new Intent(context, getActivityClass(getHomeScreen(), true));
        // If the main activity is already in the task, the activities above it are closed rather
        // than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /** The fragment for a page type of the main screen, with the given arguments. */
    public static Fragment createFragment(String type, boolean subPage, Context context, Bundle arguments) {
        Fragment fragment;
        // A null type becomes "" and falls through to the showcase. Matching is case-insensitive,
        // so "MY_ORDER" finds the order page. The English locale keeps locale-specific case rules,
        // such as the Turkish dotted i, from changing a key.
        switch (type == null ? "" : type.toLowerCase(Locale.ENGLISH)) {
            case "order":
            case "my_order":
                fragment = new CommonOrderFragment();
                break;
            case "profile":
            case "my_account":
                fragment = new CommonProfileFragment();
                break;
            case "notification":
                fragment = new CommonNotificationFragment();
                break;
            case "blog":
                fragment = new CommonBlogFragment();
                break;
            case "page":
                fragment = new CommonPageFragment();
                break;
            case "url":
                fragment = new CommonUrlFragment();
                break;
            case "loyalty":
                fragment = new LoyaltyLionFragment();
                break;
            default:
                fragment = new CommonShowcaseFragment();
        }
        // A given bundle is changed in place and reused; subPage is always written, overwriting
        // any subPage it already had.
        Bundle args = arguments != null ? arguments : new Bundle();
        args.putBoolean("subPage", subPage);
        fragment.setArguments(args);
        return fragment;
    }

    /** Opens a product list ("TYPE1") of a category, collection or content type. */
    public static void openListPage(Context context, String listType, String categoryId, String title, String handle, String contentType) {
        Intent intent = new Intent(context, CommonCategoryActivity.class);
        intent.putExtra("listType", listType);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("title", title);
        intent.putExtra("handle", handle);
        intent.putExtra("contentType", contentType);
        context.startActivity(intent);
    }

    public static void openCorner(Context context, String cornerType, String categoryId, String title, String handle, String contentType) {
        openListPage(context, cornerType, categoryId, title, handle, contentType);
    }

    /** Opens a blog ("/blogs/name") or one of its articles ("/blogs/name/article"), once fetched behind a progress dialog. */
    public static void openBlog(Uri uri, Context context, boolean finish) {
        // Worked example: "/blogs/news/hello" gives segments [blogs, news, hello] and i = 0. Since
        // 3 > i + 2, the article "hello" of blog "news" is loaded with mode 0, while "/blogs/news"
        // loads by keyword with mode 1. Only the first "blogs" segment counts.
        List<String> segments = uri.getPathSegments();
        int i = segments.indexOf("blogs");
        // Without a blog handle after "blogs" it returns before any dialog is created.
        if (i < 0 || segments.size() <= i + 1) {
            return;
        }
        // The non-cancelable progress dialog is shown before the request and handed to the
        // dispatcher together with the context and the finish flag.
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).setView(new android.widget.ProgressBar(context)).setCancelable(false).show();
        if (segments.size() > i + 2) {
            app.shopify.api.ShopifyRequests.loadPageByHandle(segments.get(i + 1), segments.get(i + 2), new app.checkout.DialogResultDispatcher(dialog, context, finish, 0));
        } else {
            app.shopify.api.ShopifyRequests.loadPageByKeyword(segments.get(i + 1), new app.checkout.DialogResultDispatcher(dialog, context, finish, 1));
        }
    }

    public static void openBlogLink(Uri uri, Activity activity, Boolean finish) {
        // A null finish is treated as false.
        openBlog(uri, activity, finish != null && finish);
    }

    /** Opens an app link (products, collections, blogs) on the home screen, else in a browser. */
    public static void handleDeepLink(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        // Any address with a "blogs" segment stops here, including a bare "/blogs", where openBlog
        // does nothing.
        if (hasPathSegment(uri, "blogs")) {
            openBlog(uri, context, false);
            return;
        }
        Bundle link = linkParams(uri);
        // An address that linkParams does not recognise opens in a browser through ACTION_VIEW.
        // Otherwise the themed home screen starts with the handles as extras.
        context.startActivity(link.isEmpty() ? new Intent(Intent.ACTION_VIEW, uri) : new Intent(context, getActivityClass(getHomeScreen(), true)).putExtras(link));
    }

    /**
     * The parts of a shop address as home takes them: blogHandle and blogArticleHandle of
     * /blogs/blog[/article], else productHandle, collectionHandle or page, the last path segment of
     * a /products/, /collections/ or /pages/ address; none for another address.
     */
    public static Bundle linkParams(Uri uri) {
        // Branches are tried in order. "/collections/summer/products/hat" contains both segments,
        // so it gives productHandle "hat", not a collection. A blog without an article stores
        // blogArticleHandle as null.
        Bundle link = new Bundle();
        List<String> segments = uri.getPathSegments();
        int blog = segments.indexOf("blogs");
        if (blog >= 0 && segments.size() > blog + 1) {
            link.putString("blogHandle", segments.get(blog + 1));
            link.putString("blogArticleHandle", segments.size() > blog + 2 ? segments.get(blog + 2) : null);
        } else if (hasPathSegment(uri, "products")) {
            link.putString("productHandle", uri.getLastPathSegment());
        } else if (hasPathSegment(uri, "collections")) {
            link.putString("collectionHandle", uri.getLastPathSegment());
        } else if (hasPathSegment(uri, "pages")) {
            link.putString("page", uri.getLastPathSegment());
        }
        return link;
    }

    public static void openDeepLink(Activity activity, String url) {
        handleDeepLink(activity, url);
    }

    public static void openChatList(Context context) {
        context.startActivity(new Intent(context, MessageScreenActivity.class));
    }

    /** Opens a product's detail screen for a list item; action 1 opens the variant chooser. */
    public static void handleProductAction(Context context, Object listItem, int action, String[] extra) {
        // Action 1 opens ChooseVariantActivity and any other value opens the themed product detail
        // screen. The productId extra is extra[0], or null when extra is null or empty.
        Intent intent = new Intent(context, action == 1 ? ChooseVariantActivity.class : getActivityClass("productDetail", true));
        intent.putExtra("productId", extra != null && extra.length > 0 ? extra[0] : null);
        context.startActivity(intent);
    }

    public static void requestVariant(ChooseVariantActivity activity, Object variant, Object listItem, boolean close) {
        // The result carries RESULT_OK and no data intent; the activity closes only when close is
        // set.
        activity.setResult(Activity.RESULT_OK);
        if (close) {
            activity.finish();
        }
    }

    public static void trackCartAction(Activity activity, long quantity) {
        AnalyticsManager.getInstance().logEvent("add_to_cart", null);
    }

    public static boolean hasPathSegment(Uri uri, String segment) {
        // Matches whole segments only, so "product" does not match "products"; a null uri gives
        // false.
        return uri != null && uri.getPathSegments().contains(segment);
    }

    // ---- activity set-up and exit -------------------------------------------------------------

    /** Registers the activity on the event bus and colours its status bar. */
    public static void setupActivity(Activity activity) {
        // Activities that are not BelritoBaseActivity are left unchanged.
        if (activity instanceof BelritoBaseActivity) {
            ((BelritoBaseActivity) activity).changeStatusBarColor();
        }
    }

    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    /** Restarts from the launcher screen so the cached config is loaded again. */
    public static void restartApp(Activity activity) {
        // The package's launch intent is preferred; when there is none, the themed home screen is
        // used instead.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent == null) {
            intent = new Intent(activity, getActivityClass(getHomeScreen(), true));
        }
        // CLEAR_TASK with NEW_TASK empties the current task before the new screen starts, and the
        // calling activity finishes as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static AlertDialog createLoadingDialog(Activity activity) {
        // The dialog is created but not shown, and it cannot be cancelled by the user, so the
        // caller must show and dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).setCancelable(false).create();
        return dialog;
    }

    public static void hideKeyboard(Activity activity) {
        // With nothing focused there is no window token to use, and the keyboard is left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Flashes a view's background to draw attention to it. */
    public static void highlightView(final ViewGroup view) {
        // Drops the whole view to 40% opacity and fades it back to full over 400 ms.
        view.setAlpha(0.4f);
        view.animate().alpha(1f).setDuration(400).start();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, or no active network, counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void saveBitmap(Context context, Bitmap bitmap, Runnable onDone) {
        try {
            // Always writes the same cache file, share.png, so each call overwrites the previous
            // image. PNG is lossless and ignores the quality value.
            File file = new File(context.getCacheDir(), "share.png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onDone runs even when writing failed; the failure is only printed.
        if (onDone != null) {
            onDone.run();
        }
    }

    // ---- store, session and preferences -------------------------------------------------------

    /** The app runs on a Shopify store (its storefront is Shopify's). */
    public static boolean isShopify() {
        return true;
    }

    /** Live unless the app runs a preview of the store. */
    public static boolean isLive() {
        // Any stored non-empty previewAccessToken marks the app as running a preview.
        return TextUtils.isEmpty(BelritoApplication.instance.prefs.getString("previewAccessToken", null));
    }

    public static String getAuthPlatform() {
        return "ANDROID";
    }

    public static String getAppVersion() {
        return BelritoApplication.instance.getVersionName();
    }

    public static boolean isMultiStore() {
        return BelritoApplication.instance.multiStore;
    }

    /** Shopify's own multi-currency: the app's multi-currency switch, with the store's own multi-currency (the chooser's currencies) not in use. */
    public static boolean isShopifyMultiCurrency() {
        app.model.AppConfig config = CacheHelper.getAppConfig(Realm.getDefaultInstance());
        // Boolean.TRUE.equals treats a missing multiCurrencyEnabled value as off. A null cached
        // config also counts as off.
        return config != null && Boolean.TRUE.equals(config.multiCurrencyEnabled) && !models.StoreConfig.isShopneyMultiCurrency();
    }

    public static boolean isMultiCurrencyEnabled() {
        return isShopifyMultiCurrency();
    }

    public static boolean isWebCheckoutEnabled() {
        // Web checkout is on unless the preference has been set to false.
        return BelritoApplication.instance.prefs.getBoolean("webCheckout", true);
    }

    public static int getMinimumListSize() {
        return 10;
    }

    /**
     * The value comes first and the key second; the key is turned into a string with
     * String.valueOf.
     */
    public static void savePreference(String value, Object key) {
        BelritoApplication.instance.prefs.edit().putString(String.valueOf(key), value).apply();
    }

    /** Keeps the signed-in customer's id and names in the preferences and the cached customer row (with an id there the basket associates its checkout with the customer). */
    public static void saveCustomer(String id, String firstName, String lastName, String email, String phone) {
        BelritoApplication.instance.prefs.edit().putString("customerId", id).putString("firstName", firstName)
                .putString("lastName", lastName).putString("email", email).putString("phone", phone).apply();
        // The cached customer record is where the backend calls read the customer from (loyalty, analytics).
        Realm realm = Realm.getDefaultInstance();
        app.model.ShippingRequest customer = CacheHelper.getCustomer(realm);
        // When realm.M() holds, o() is called before the new beginTransaction. The row is then
        // filled in, passed to a0, and o() closes the block.
        if (realm.M()) {
            realm.o();
        }
        realm.beginTransaction();
        // The existing cached customer row is updated if there is one; otherwise a new row is
        // created. id and customerId always get the same value.
        if (customer == null) {
            customer = new app.model.ShippingRequest();
        }
        customer.id = id;
        customer.customerId = id;
        customer.email = email;
        customer.firstName = firstName;
        customer.lastName = lastName;
        customer.phone = phone;
        realm.a0(customer);
        realm.o();
    }

    public static void logoutCustomer() {
        BelritoApplication app = BelritoApplication.instance;
        // The "email" preference is kept here; clearUserData removes it as well.
        app.prefs.edit().remove("shopifyToken").remove("customerId").remove("firstName").remove("lastName")
                .remove("phone").apply();
        app.setLoggedIn(Boolean.FALSE);
        app.customerAccessToken = null;
        app.customerData = null;
        app.shippingAddress = null;
        // the customer's cached rows go too: the chat list and the rewards page read them
        io.realm.n0_2 realm = io.realm.n0_2.b0();
        if (realm.M()) {
            realm.o();
        }
        realm.beginTransaction();
        // Both the ShippingRequest rows and the t7.User rows are deleted in the same transaction.
        realm.delete(app.model.ShippingRequest.class);
        realm.delete(t7.User.class);
        realm.o();
    }

    public static void clearUserData() {
        logoutCustomer();
        BelritoApplication.instance.prefs.edit().remove("email").apply();
    }

    /** Starts a fresh session: no checkout, discounts or cached screen data. */
    public static void prepareSession() {
        clearSession();
    }

    public static void clearSession() {
        BelritoApplication app = BelritoApplication.instance;
        app.checkout = null;
        app.currentCheckout = null;
        // Both names of each flag pair are reset together.
        app.discountApplied = app.isDiscountApplied = false;
        app.giftCardApplied = app.isGiftCardApplied = false;
        // This also drops the session entries "retryDisabled", read by AppUtils.isRetryDisabled,
        // and "liveConfig", written by applyLiveConfig.
        app.sessionCache.clear();
    }

    public static void clearCurrencyCache() {
        BelritoApplication.instance.prefs.edit().remove("currencyCode").apply();
        BelritoApplication.instance.currencyCache = null;
    }

    /** After a store change: the next start loads the new store's config. */
    public static void clearStoreData() {
        // Removes the cached config, initial data, showcase and token preferences, then the
        // in-memory token, then the session through clearSession.
        BelritoApplication.instance.prefs.edit().remove("responseObject").remove("initialDataJson")
                .remove("showcaseJson").remove("token").apply();
        BelritoApplication.instance.token = null;
        clearSession();
    }

    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
    }

    public static void setCheckout(Object checkout) {
        // A null checkout is stored as null; an object of any other type throws
        // ClassCastException.
        BelritoApplication.instance.checkout = (com.shopify.buy3.b_2.x0_2) checkout;
    }

    public static void setPendingCheckout(Object checkout) {
        BelritoApplication.instance.currentCheckout = (com.shopify.buy3.b_2.x0_2) checkout;
    }

    public static void applyCheckoutMode(int mode) {
        BelritoApplication.instance.addressMode = mode;
    }

    public static void applyLiveConfig(Activity activity, Object liveConfig) {
        // The live config is kept in the session cache only. The app then restarts at once, and a
        // later clearSession would remove the entry.
        BelritoApplication.instance.sessionCache.put("liveConfig", liveConfig);
        restartApp(activity);
    }

    public static String getSelectedPickupLocationId() {
        return BelritoApplication.instance.prefs.getString("pickupLocationId", null);
    }

    public static void setSelectedPickupLocation(app.model.PickupLocation location) {
        // The location's name is stored under "pickupHandle"; getPickUpHandle and
        // getSelectedStoreHandle read it back, with "" when nothing is chosen.
        BelritoApplication.instance.prefs.edit().putString("pickupLocationId", location.id)
                .putString("pickupHandle", location.name).apply();
    }

    public static void clearSelectedPickupLocation() {
        BelritoApplication.instance.prefs.edit().remove("pickupLocationId").remove("pickupHandle").apply();
    }

    public static String getPickUpHandle() {
        return BelritoApplication.instance.prefs.getString("pickupHandle", "");
    }

    public static String getSelectedStoreHandle() {
        return getPickUpHandle();
    }

    // ---- storefront context -------------------------------------------------------------------

    /** @inContext(country, language) for the buyer's country and the app language. */
    public static List<Directive> getDirectives() {
        Map<String, String> arguments = new HashMap<>();
        // Both values are upper-cased in English: country "de" with language "fr" gives country
        // "DE" and language "FR".
        arguments.put("country", BelritoApplication.instance.getCountry().code.toUpperCase(Locale.ENGLISH));
        arguments.put("language", getLanguageCode().toUpperCase(Locale.ENGLISH));
        List<Directive> directives = new ArrayList<>();
        directives.add(new Directive("inContext", arguments));
        return directives;
    }

    /**
     * Each alias below builds a new list through getDirectives, so callers never share one list.
     */
    public static List<Directive> getQueryDirectives() {
        return getDirectives();
    }

    public static List<Directive> getContextDirectives() {
        return getDirectives();
    }

    public static List<Directive> getQueryContext() {
        return getDirectives();
    }

    public static List<Directive> getMutationContext() {
        return getDirectives();
    }

    public static List<Directive> getCheckoutId() {
        return getDirectives();
    }

    // ---- ids ----------------------------------------------------------------------------------

    /** A storefront id as a gid: base64 ids are decoded, gids are kept. */
    public static String encodeId(String id) {
        if (id == null || id.startsWith("gid://")) {
            return id;
        }
        try {
            String decoded = new String(Base64.decode(id, Base64.DEFAULT), "UTF-8");
            return decoded.startsWith("gid://") ? decoded : id;
        } catch (Exception e) {
            return id;
        }
    }

    /** The number at the end of a gid ("gid://shopify/Product/12?key=x" gives 12), or 0. */
    public static long getNumericId(Object id) {
        String value = encodeId(String.valueOf(id));
        if (value == null) {
            return 0;
        }
        int q = value.indexOf('?');
        if (q >= 0) {
            value = value.substring(0, q);
        }
        try {
            return Long.parseLong(value.substring(value.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long decodeId(Object id) {
        return getNumericId(id);
    }

    public static long parseAddressId(Object id) {
        return getNumericId(id);
    }

    public static long extractId(Object id) {
        return getNumericId(id);
    }

    /** The checkout token: the last path segment of the gid without its query. */
    public static String formatId(Object id) {
        String value = encodeId(String.valueOf(id));
        int q = value.indexOf('?');
        if (q >= 0) {
            value = value.substring(0, q);
        }
        return value.substring(value.lastIndexOf('/') + 1);
    }

    public static String formatAddress(Object id) {
        return formatId(id);
    }

    public static String toProductId(String id) {
        return id != null && !id.startsWith("gid://") ? "gid://shopify/Product/" + id : id;
    }

    public static String toVariantId(String id) {
        return id != null && !id.startsWith("gid://") ? "gid://shopify/ProductVariant/" + id : id;
    }

    public static String formatVariantId(String id) {
        return toVariantId(id);
    }

    public static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    // ---- text and numbers ---------------------------------------------------------------------

    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Only the first character is upper-cased, using the app language's locale rules.
        return text.substring(0, 1).toUpperCase(getCurrentLocale()) + text.substring(1);
    }

    public static String formatTitle(String text) {
        return text == null ? null : text.toUpperCase(getCurrentLocale());
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static double toDouble(String value) {
        try {
            // Surrounding spaces are trimmed; null or unparseable text, such as "abc", gives 0.
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseAmount(Object amount) {
        return amount == null ? 0 : toDouble(String.valueOf(amount));
    }

    public static String formatCurrency(Object currency) {
        return currency == null ? "" : String.valueOf(currency);
    }

    /** An amount with its currency code, two decimals: "12.50 USD". */
    public static String formatPrice(Object amount, String currencyCode) {
        // The English locale keeps a dot as the decimal mark: "12.5" and "USD" give "12.50 USD". A
        // null code leaves a trailing space.
        return String.format(Locale.ENGLISH, "%.2f", parseAmount(amount)) + " " + (currencyCode == null ? "" : currencyCode);
    }

    /**
     * A price as shown, "12.50 EUR": with the store's own multi-currency and another currency chosen,
     * converted at the rate fetched for it (AppConfigLoader.fetchCurrencyRate).
     */
    public static String formatShownPrice(Double amount, String currencyCode) {
        // Converts only when the store's own multi-currency chose a code, the code differs from
        // currencyCode, and a positive rate has been stored. For example, 10.0 USD with EUR chosen
        // at rate 0.9 gives "9.00 EUR". Without a stored rate the default 0 keeps the original
        // amount and code.
        String chosen = models.StoreConfig.isShopneyMultiCurrency() ? models.StoreConfig.getShopneyCurrencyCode() : "";
        float rate = BelritoApplication.instance.prefs.getFloat("shopneyMCCurrencyRate", 0f);
        if (!TextUtils.isEmpty(chosen) && !chosen.equalsIgnoreCase(currencyCode) && rate > 0) {
            return String.format(Locale.US, "%.2f %s", amount * rate, chosen);
        }
        return String.format(Locale.US, "%.2f %s", amount, currencyCode);
    }

    public static String buildHtmlPage(Context context, String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + (body == null ? "" : body) + "</body></html>";
    }

    /** A product whose only variant is Shopify's "Default Title" has nothing to choose. */
    public static boolean hasOnlyDefaultVariant(Object product) {
        // A non-ListItem, or a ListItem with null variants, is false. The result is true only for
        // exactly one variant titled "Default Title".
        if (!(product instanceof app.model.ListItem) || ((app.model.ListItem) product).variants == null) {
            return false;
        }
        List<app.model.Variant> variants = ((app.model.ListItem) product).variants;
        return variants.size() == 1 && "Default Title".equals(variants.get(0).title);
    }

    // ---- language -----------------------------------------------------------------------------

    /** The app's language: the chosen one (languageCode), else the device's. */
    public static Locale getCurrentLocale() {
        String code = BelritoApplication.instance.prefs.getString("languageCode", null);
        // An empty stored code falls back to the first locale of the device configuration; any
        // other code is used as a language tag for new Locale.
        return TextUtils.isEmpty(code) ? BelritoApplication.instance.getResources().getConfiguration().getLocales().get(0) : new Locale(code);
    }

    /** The chosen app language, else the device language. */
    public static String getLanguageCode() {
        String code = BelritoApplication.instance.prefs.getString("languageCode", null);
        return TextUtils.isEmpty(code) ? getCurrentLocale().getLanguage() : code;
    }

    public static String getLanguageCode(Context context) {
        return getLanguageCode();
    }

    public static String getLanguageName(String code) {
        // The name is given in the language itself and then capitalised: "fr" gives "Français" and
        // "de" gives "Deutsch".
        return capitalize(new Locale(code).getDisplayLanguage(new Locale(code)));
    }

    // ---- fonts and colours --------------------------------------------------------------------

    /** The asset path of the shop font in a weight, for example "fonts/Roboto-Medium.ttf". */
    public static String getFont(Context context, String style) {
        ShopSettings settings = CacheHelper.getShopSettings(Realm.getDefaultInstance());
        // A missing font name falls back to Roboto. MEDIUM maps to Medium and LIGHT to Light; any
        // other style, null included, maps to Regular. Font "Lato" with LIGHT gives
        // "fonts/Lato-Light.ttf".
        String name = settings != null && !TextUtils.isEmpty(settings.getFontName()) ? settings.getFontName() : "Roboto";
        String weight = "MEDIUM".equals(style) ? "Medium" : "LIGHT".equals(style) ? "Light" : "Regular";
        return "fonts/" + name + "-" + weight + ".ttf";
    }

    /**
     * The font resource of the shop font in a weight (res/font/<font>_<weight>), or 0 when the app
     * has no such font.
     */
    public static int getFontId(Context context, String style) {
        String file = getFont(context, style);
        // The name lies between the first "/" and the last ".", with dashes turned into
        // underscores and the text lower-cased. "fonts/Roboto-Medium.ttf" gives "roboto_medium",
        // and getIdentifier returns 0 when there is no such font resource.
        String name = file.substring(file.indexOf('/') + 1, file.lastIndexOf('.')).replace('-', '_').toLowerCase(Locale.ENGLISH);
        return context.getResources().getIdentifier(name, "font", context.getPackageName());
    }

    /** The shop font as a typeface; the system font in the nearest weight when it is missing. */
    public static Typeface getTypeface(Context context, String style) {
        try {
            // A missing or unreadable asset falls back to the default bold typeface for MEDIUM and
            // the default typeface for any other style.
            return Typeface.createFromAsset(context.getAssets(), getFont(context, style));
        } catch (Exception e) {
            return "MEDIUM".equals(style) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        }
    }

    private static int parseColor(String color, String fallback) {
        try {
            // An empty colour uses the fallback directly, and a colour that cannot be parsed uses
            // it too. The fallback strings are valid colours, so neither path throws.
            return Color.parseColor(TextUtils.isEmpty(color) ? fallback : color);
        } catch (IllegalArgumentException e) {
            return Color.parseColor(fallback);
        }
    }

    public static int getThemeColor() {
        ShopSettings settings = CacheHelper.getShopSettings(Realm.getDefaultInstance());
        // Without cached settings or a primary button colour, the theme colour falls back to
        // #29D093.
        return parseColor(settings != null ? settings.getPrimaryButtonColor() : null, "#29D093");
    }

    public static int getButtonColor() {
        return getThemeColor();
    }

    public static int getButtonTextColor() {
        ShopSettings settings = CacheHelper.getShopSettings(Realm.getDefaultInstance());
        return parseColor(settings != null ? settings.getPrimaryButtonTextColor() : null, "#FFFFFF");
    }

    public static void applyBackgroundColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background != null) {
            // mutate() keeps the tint off other views that share the same drawable state. SRC_IN
            // keeps the drawable's shape and alpha and swaps its colour.
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            view.setBackgroundColor(color);
        }
    }

    /** A rounded button in a colour. */
    public static void styleButton(TextView button, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // The corner radius is 4 dp, converted to pixels for the button's screen density.
        drawable.setCornerRadius(dpToPx(button.getContext(), 4));
        drawable.setColor(color);
        button.setBackground(drawable);
    }

    public static void tintBackground(Context context, Drawable drawable, int color, int mode) {
        if (drawable != null) {
            // A null drawable is left alone; otherwise it is tinted with SRC_IN whatever mode is
            // passed.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static int dpToPx(Context context, int dp) {
        // The result is rounded to the nearest pixel: 4 dp at density 2.625 is 10.5, which rounds
        // to 11 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
