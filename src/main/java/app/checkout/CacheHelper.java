/*
 * Static helpers over Realm. Each getter is a private first or byField call with a fixed model
 * class and field, often under several names. Writes go through write or replaceRow, which take
 * the realm from n0_2.b0(), so a caller's realm is used only by the reads, saveAccessToken and
 * clearDatabase. The save methods write first, then call their callback on the same thread.
 * Language settings live apart, in the application's "language" preferences.
 */
package app.checkout;

import android.content.Context;
import android.content.SharedPreferences;
import app.model.AppConfig;
import app.model.AppSettings;
import app.model.ContentItem;
import app.model.ListItem;
import app.model.MenuItem;
import app.model.Page;
import app.model.ProductCollection;
import app.model.ShippingRequest;
import app.model.ShopConfig;
import app.model.ShopSettings;
import app.model.ThemeConfig;
import app.model.Variant;
import app.shopify.api.ResultCallback;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.n0_2;
import java.util.Date;
import java.util.List;
import app.model.ApiResponse;
import model.ListingConfig;
import model.PendingTask;
import model.ResultProduct;
import models.StoreConfig;
import t7.User;

/**
 * Reads and writes the Realm cache: the config objects stored at start-up (one of each), the
 * signed-in customer, and the products, variants, collections, pages, articles and menu items
 * the screens look up by id, handle or URL. Writes run in one transaction on this thread's realm
 * and report to their callback afterwards.
 */
public final class CacheHelper {
    public final n0_2 realm;

    private CacheHelper(n0_2 realm) {
        this.realm = realm;
    }

    /**
     * Each call builds a new wrapper, so no instance is shared between calls.
     */
    public static CacheHelper getInstance(n0_2 realm) {
        return new CacheHelper(realm);
    }

    /**
     * Instance form of the static getAppSettings, reading through the realm given to getInstance.
     */
    public AppSettings getAppSettings() {
        return getAppSettings(realm);
    }

    /**
     * Returns whatever d() yields on an unfiltered query of clazz. For StoreConfig and
     * ShopSettings, which replaceRow keeps to one row, this is that row.
     */
    private static <T> T first(n0_2 realm, Class<T> clazz) {
        return new RealmQuery<>(realm, clazz).d();
    }

    /**
     * Same as first, with b(field, value) applied to the query before d(). Callers pass model
     * field names such as "id", "handle", "url" and "favorite".
     */
    private static <T> T byField(n0_2 realm, Class<T> clazz, String field, Object value) {
        return new RealmQuery<>(realm, clazz).b(field, value).d();
    }

    /** Stores every object of the list (replacing same-id ones) in one transaction. */
    private static void write(List<?> objects) {
        // Writes always use the realm from n0_2.b0(), never one the caller holds.
        n0_2 realm = n0_2.b0();
        // This same M()/o() step comes before every beginTransaction in the class: write,
        // replaceRow, saveAccessToken and clearDatabase.
        if (realm.M()) {
            realm.o();
        }
        realm.beginTransaction();
        // Every object goes through a0 inside the one transaction. An empty list still begins a
        // transaction and calls o() with nothing written.
        for (Object o : objects) {
            realm.a0(o);
        }
        realm.o();
    }

    /**
     * Wraps the object in a one-element list, so single and list writes share one transaction
     * path.
     */
    private static void write(Object object) {
        write(java.util.Collections.singletonList(object));
    }

    // --- config objects (one of each is stored) ---

    public static AppConfig getAppConfig(n0_2 realm) { return first(realm, AppConfig.class); }

    /** The app's common config, as the detail screens read it. */
    public static AppConfig getCommonConfig(n0_2 realm) { return getAppConfig(realm); }

    /**
     * forRealm, getCommonConfig and getListingSettings all return the same AppConfig row as
     * getAppConfig.
     */
    public static AppConfig forRealm(n0_2 realm) { return getAppConfig(realm); }

    public static AppSettings getAppSettings(n0_2 realm) { return first(realm, AppSettings.class); }

    public static ThemeConfig getThemeConfig(n0_2 realm) { return first(realm, ThemeConfig.class); }

    public static ThemeConfig get(n0_2 realm) { return getThemeConfig(realm); }

    public static ShopConfig getShopConfig(n0_2 realm) { return first(realm, ShopConfig.class); }

    public static ShopSettings getShopSettings(n0_2 realm) { return first(realm, ShopSettings.class); }

    public static ShopSettings findShopSettings(n0_2 realm) { return getShopSettings(realm); }

    public static AppConfig getListingSettings(n0_2 realm) { return getAppConfig(realm); }

    public static StoreConfig getStore(n0_2 realm) { return first(realm, StoreConfig.class); }

    /**
     * Unlike cacheItem and the other writes, this goes through replaceRow, so the earlier
     * StoreConfig row is deleted instead of kept beside the new one.
     */
    public static void saveStoreData(StoreConfig store) {
        replaceRow(StoreConfig.class, store);
    }

    public static void saveShopSettings(ShopSettings settings) {
        replaceRow(ShopSettings.class, settings);
    }

    /** Stores row as the only one of its type. */
    private static void replaceRow(Class<?> type, Object row) {
        n0_2 realm = n0_2.b0();
        if (realm.M()) {
            realm.o();
        }
        realm.beginTransaction();
        // delete(type) removes every stored row of the type before a0 adds the new one, in the
        // same transaction. After that, first returns this row.
        realm.delete(type);
        realm.a0(row);
        realm.o();
    }

    // --- the signed-in customer ---

    public static ShippingRequest getCustomer(n0_2 realm) { return first(realm, ShippingRequest.class); }

    /**
     * No-argument form, reading through the realm from n0_2.b0().
     */
    public static ShippingRequest getCustomer() { return getCustomer(n0_2.b0()); }

    public static ShippingRequest getShippingRequest(n0_2 realm) { return getCustomer(realm); }

    public static ShippingRequest findCustomer(n0_2 realm) { return getCustomer(realm); }

    /**
     * User is a separate type from ShippingRequest. clearDatabase keeps both when keepUser is
     * true.
     */
    public static User findUser(n0_2 realm) { return first(realm, User.class); }

    public static User getUser(n0_2 realm) { return findUser(realm); }

    /** Stores the customer's access token and its expiry, creating the customer record if none is stored. */
    public static void saveAccessToken(n0_2 realm, String accessToken, Date expiresAt) {
        // The customer is read before the transaction begins. When none is stored, a new
        // ShippingRequest is made inside the transaction, so the first token save creates the
        // record; a0 runs on either one.
        ShippingRequest customer = getCustomer(realm);
        if (realm.M()) {
            realm.o();
        }
        realm.beginTransaction();
        if (customer == null) {
            customer = new ShippingRequest();
        }
        customer.setAccessToken(accessToken);
        customer.setTokenExpiry(expiresAt);
        realm.a0(customer);
        realm.o();
    }

    public static PendingTask findPendingReview(n0_2 realm) { return first(realm, PendingTask.class); }

    // --- lookups ---

    public static ListItem findProduct(n0_2 realm, String id) { return byField(realm, ListItem.class, "id", id); }

    /**
     * findProductById and findListItem (the latter on the n0_2.b0() realm) are the same id lookup
     * as findProduct.
     */
    public static ListItem findProductById(n0_2 realm, String id) { return findProduct(realm, id); }

    public static ListItem findListItem(String id) { return findProduct(n0_2.b0(), id); }

    /**
     * Matches on the handle field. DeepLinkRouter uses this to send a product id along with the
     * handle.
     */
    public static ListItem getProductByHandle(n0_2 realm, String handle) { return byField(realm, ListItem.class, "handle", handle); }

    /**
     * Unlike the single lookups, returns every ListItem whose favorite field is true, through
     * findAll.
     */
    public static RealmResults<ListItem> getFavorites(n0_2 realm) {
        return new RealmQuery<>(realm, ListItem.class).b("favorite", true).findAll();
    }

    public static ResultProduct getProduct(n0_2 realm, String id) { return byField(realm, ResultProduct.class, "id", id); }

    /**
     * getVariant uses the realm from n0_2.b0() and getVariantById the given realm; both match on
     * id.
     */
    public static Variant getVariant(String id) { return byField(n0_2.b0(), Variant.class, "id", id); }

    public static Variant getVariantById(n0_2 realm, String id) { return byField(realm, Variant.class, "id", id); }

    public static ProductCollection getCategoryByHandle(n0_2 realm, String handle) { return byField(realm, ProductCollection.class, "handle", handle); }

    public static ProductCollection findCollection(String id) { return byField(n0_2.b0(), ProductCollection.class, "id", id); }

    public static MenuItem findMenuItem(n0_2 realm, Object id) { return byField(realm, MenuItem.class, "id", id); }

    /**
     * Pages match on their id field; getPage passes its url argument through as that id.
     */
    public static Page findPage(String id) { return byField(n0_2.b0(), Page.class, "id", id); }

    /** A cached page by the gid that a product tab names it by. */
    public static Page getPage(String url) { return findPage(url); }

    /**
     * Articles, unlike pages, match on the url field.
     */
    public static ApiResponse getArticle(String url) { return byField(n0_2.b0(), ApiResponse.class, "url", url); }

    public static RealmResults<ApiResponse> getBlogArticles(n0_2 realm) { return new RealmQuery<>(realm, ApiResponse.class).findAll(); }

    public static ContentItem findById(n0_2 realm, String id) { return byField(realm, ContentItem.class, "id", id); }

    // --- writes ---

    public static void cacheItem(ContentItem item) { write(item); }

    /**
     * cacheItems, cacheEntries, cacheRecords, cacheElements and cacheItemArray are the same call:
     * the whole list is stored in one transaction.
     */
    public static void cacheItems(List items) { write(items); }

    public static void cacheEntries(List items) { write(items); }

    public static void cacheRecords(List items) { write(items); }

    public static void cacheElements(List items) { write(items); }

    public static void cacheItemArray(List items) { write(items); }

    public static void cacheProduct(ListItem product) { write(product); }

    public static void cachePage(Page page) { write(page); }

    /** Stores the objects, then reports true with the list. */
    private static void save(List objects, ResultCallback callback) {
        write(objects);
        // The callback runs on the caller's thread right after write, and its flag is always true.
        callback.onResult(true, objects);
    }

    public static void saveProducts(List products, ResultCallback callback) { save(products, callback); }

    /**
     * Single-object form: the callback receives the object itself, not a list.
     */
    public static void saveProduct(Object product, ResultCallback callback) {
        write(product);
        callback.onResult(true, product);
    }

    public static void saveArticles(List articles, ResultCallback callback) { save(articles, callback); }

    public static void saveCategories(List categories, ResultCallback callback) { save(categories, callback); }

    public static void saveShippingRates(List rates, ResultCallback callback) { save(rates, callback); }

    // --- clearing ---

    /**
     * Deletes the cache. keepUser keeps the signed-in customer; keepCart keeps the saved checkout
     * state in the preferences, which is otherwise removed too.
     */
    public static void clearDatabase(n0_2 realm, Context context, boolean keepUser, boolean keepCart) {
        // The customer and user are read before deleteAll so they can be stored again afterwards.
        // With keepUser false both stay null and nothing is put back.
        ShippingRequest customer = keepUser ? getCustomer(realm) : null;
        User user = keepUser ? findUser(realm) : null;
        if (realm.M()) {
            realm.o();
        }
        realm.beginTransaction();
        // deleteAll empties every type, config rows and cached products included, within the same
        // transaction that re-adds the kept records.
        realm.deleteAll();
        if (customer != null) {
            realm.a0(customer);
        }
        if (user != null) {
            realm.a0(user);
        }
        realm.o();
        // Only the "cart" preferences are cleared; the "language" preferences are left untouched.
        if (!keepCart) {
            context.getSharedPreferences(CART_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    /**
     * Same call as clearDatabase with the same flags, so the cart preferences are cleared only
     * when keepCart is false.
     */
    public static void clearCart(n0_2 realm, Context context, boolean keepUser, boolean keepCart) {
        clearDatabase(realm, context, keepUser, keepCart);
    }

    private static final String CART_PREFS = "cart";

    // --- language settings ---

    private static SharedPreferences languagePrefs() {
        // Every language read and write opens the application instance's "language" preferences,
        // so these need no Context argument.
        return com.belrito.BelritoApplication.instance.getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    public static void setMultiLanguage(Boolean enabled) {
        // apply() returns before the value reaches disk, though reads in the same process already
        // see it.
        languagePrefs().edit().putBoolean("multiLanguage", enabled).apply();
    }

    public static void setLanguageFrom(String language) {
        languagePrefs().edit().putString("languageFrom", language).apply();
    }

    public static void setDefaultLanguage(String language) {
        languagePrefs().edit().putString("defaultLanguage", language).apply();
    }

    public static String getLanguageFrom() {
        // Both string getters return null until a value has been saved.
        return languagePrefs().getString("languageFrom", null);
    }

    public static String getDefaultLanguage() {
        return languagePrefs().getString("defaultLanguage", null);
    }

    public static boolean isMultiLanguage() {
        // Defaults to true, so multi-language stays on until false is stored.
        return languagePrefs().getBoolean("multiLanguage", true);
    }
}
