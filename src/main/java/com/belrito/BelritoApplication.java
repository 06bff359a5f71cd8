package com.belrito;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.checkout.CacheHelper;
import app.model.ChatItem;
import app.model.CountdownTimer;
import app.model.ShopConfig;
import belrito.action.AppHeaderInterceptor;
import com.belrito.base.util.CacheManager;
import io.realm.Realm;
import io.swagger.client.ApiClient;
import io.swagger.client.model.CategoryDto;
import model.ResultProduct;

/**
 * The application: app-wide session state (tokens, basket, checkout, flags the screens share) and
 * the two clients, the backend REST client ({@link #apiClient}, base URL from the backend.url
 * setting) and the storefront GraphQL client ({@link #getGraphClient()}, built for the cached
 * shop). The basket is variant id to quantity, key "cartItems" of the "cart" preferences (which
 * CacheHelper.clearCart clears).
 */
public class BelritoApplication extends Application {
    /**
     * Set in onCreate; anything reading it before the application is created sees null.
     */
    public static BelritoApplication instance;

    /** The same preferences under both names the code uses. */
    public SharedPreferences prefs, preferences;
    public ApiClient apiClient;
    public graph.ApiClient graphClient;

    public String token, authToken, apiKey, apiCredential, guestToken, customerAccessToken;
    public String storeName, shopId, themeName, notificationId, loyaltyToken, loyaltySecret;
    public String checkoutKey = "checkout", shipsToCountries, appliedDiscountCode;

    public boolean menuChanged, showLanguageSelector, multiStore, currencyInitialized, priceCacheValid;
    /** Customer sign-in under the names the code reads; set together by setLoggedIn. */
    public boolean loggedIn, isLoggedIn;
    /**
     * Boxed but starting at FALSE, so unboxing is safe until something assigns null.
     */
    public Boolean isGuest = Boolean.FALSE, reviewMode = Boolean.FALSE;
    public boolean automaticDiscount, shippingDiscountApplicable, hasDiscount, giftCardApplied, discountApplied;
    public boolean isDiscountApplied, isGiftCardApplied, checkoutUpdated;
    public int addressMode, checkoutMode, selectedAddressTab, selectedDeliveryOption, shippingAddressMode;
    public int showcaseDisplayCount = 3;

    public Object currencyData, currencyCache, themeCache, appConfig, config;
    public com.shopify.buy3.b_2.w2_2 customerData;
    /** The shipping address input of the checkout being completed. */
    public com.shopify.buy3.b_2.j5 shippingRate;
    public CacheManager checkoutManager;
    public final HashMap<String, Object> sessionCache = new HashMap<>();

    public ArrayList<String> productIds = new ArrayList<>();
    public ArrayList<String> recentProductIds;
    public ArrayList<ResultProduct> recentProductList = new ArrayList<>();
    public List<CategoryDto> categories;
    public ArrayList<ChatItem> chats = new ArrayList<>();
    /** Open chats by chat id (t7.Chat), filled by the chat screens. */
    public final HashMap<String, Object> openChats = new HashMap<>();
    public HashMap<String, String> discountCodes;
    public LinkedHashMap<String, Integer> favoriteIndex;
    public ArrayList<CountdownTimer> countdownTimers;
    public List menuItems;
    public ArrayList reviewSortList;
    public ArrayList<?> reviewSortOptions;

    public com.shopify.buy3.b_2.x0_2 checkout, currentCheckout;
    public com.shopify.buy3.b_2.g5_2 shippingAddress;
    public AutocompleteSessionToken autocompleteSessionToken, placesSessionToken;

    /** Currency or country chosen for prices; code and currencyCode hold the same ISO code. */
    public static final class Selection {
        public final String code, currencyCode;

        public Selection(String code) {
            this.code = code;
            this.currencyCode = code;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the code below and anything reaching instance afterwards sees this
        // application.
        instance = this;
        prefs = getSharedPreferences("belrito", Context.MODE_PRIVATE);
        // Both names hold the same object now, but assigning one field later doesn't change the
        // other.
        preferences = prefs;
        Realm.getDefaultInstance();
        token = prefs.getString("token", null);
        guestToken = prefs.getString("guestToken", null);
        // Sign-in state comes only from a stored shopifyToken; the token fields above don't count.
        loggedIn = isLoggedIn = !TextUtils.isEmpty(prefs.getString("shopifyToken", null));
        checkoutManager = CacheManager.getInstance();
        apiClient = new ApiClient();
        // Added once at startup, so every backend request carries the package name and the device
        // build details.
        apiClient.httpClient.interceptors().add(new AppHeaderInterceptor(this, getPackageName(),
                Build.ID, Build.FINGERPRINT, Build.HARDWARE, Build.MODEL, Build.MANUFACTURER,
                Build.PRODUCT, Build.BRAND, Build.HOST, String.valueOf(System.getProperty("os.version"))));
        // The outside search services' requests go to the search.url setting's host when it is set.
        String search = System.getProperty("search.url");
        // A queue from an earlier start is stopped before it is replaced.
        if (app.shopify.api.SearchRequests.queue != null) app.shopify.api.SearchRequests.queue.stop();
        app.shopify.api.SearchRequests.queue = search == null ? null : new com.android.volley.RequestQueue(new com.android.volley.toolbox.NoCache(),
                new com.android.volley.toolbox.BasicNetwork(new com.android.volley.toolbox.HurlStack(url ->
                        url.replaceFirst("^https://(api\\.searchspring\\.net|suggest\\.searchspring\\.net|services\\.mybcapps\\.com)", search))));
        // Only a queue that was built gets started; a null queue never is.
        if (search != null) app.shopify.api.SearchRequests.queue.start();
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /** The storefront client for the cached shop, built on first use. */
    public graph.ApiClient getGraphClient() {
        // Built once, so later changes to the cached shop don't reach this client; with no cached
        // shop the domain and token are null.
        if (graphClient == null) {
            ShopConfig shop = CacheHelper.getShopConfig(Realm.getDefaultInstance());
            graphClient = new graph.ApiClient(this, shop != null ? shop.getDomain() : null,
                    shop != null ? shop.getStorefrontToken() : null, new belrito.action.CustomerSyncAction(this));
        }
        return graphClient;
    }

    public String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Falls back to the build constant when the package manager gives no name or throws.
            return info.versionName != null ? info.versionName : BuildConfig.VERSION_NAME;
        } catch (Exception e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public String getBundleVersion() {
        return getVersionName();
    }

    /** Language and country of the app locale, for example "en-US". */
    public String getLocaleCode() {
        Locale locale = getResources().getConfiguration().getLocales().get(0);
        // A locale with no country gives a trailing hyphen, e.g. "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    // ---- basket ---------------------------------------------------------------------------

    public SharedPreferences cartPreferences() {
        return getSharedPreferences("cart", Context.MODE_PRIVATE);
    }

    public LinkedHashMap<String, Integer> getCartItems() {
        LinkedHashMap<String, Integer> items = new LinkedHashMap<>();
        // Stored as "id=qty;" pairs, e.g. "v1=2;v2=1;"; a missing or empty value gives an empty
        // map.
        String stored = cartPreferences().getString("cartItems", "");
        for (String entry : stored.split(";")) {
            // lastIndexOf lets an id containing '=' still split at the quantity; entries with an
            // empty key are skipped, and a non-numeric quantity throws NumberFormatException.
            int i = entry.lastIndexOf('=');
            if (i > 0) {
                items.put(entry.substring(0, i), Integer.valueOf(entry.substring(i + 1)));
            }
        }
        return items;
    }

    public void setCartItems(LinkedHashMap<String, Integer> items) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Integer> e : items.entrySet()) {
            // Null, zero and negative quantities are dropped, so the stored basket holds only
            // positive counts.
            if (e.getValue() != null && e.getValue() > 0) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append(';');
            }
        }
        // apply writes in the background, but a following getCartItems in this process already
        // sees the new value.
        cartPreferences().edit().putString("cartItems", sb.toString()).apply();
    }

    public LinkedHashMap<String, Integer> getBasketItems() {
        return getCartItems();
    }

    public LinkedHashMap<String, Integer> getBasketQuantities() {
        return getCartItems();
    }

    public LinkedHashMap<String, Integer> getCartQuantities() {
        return getCartItems();
    }

    /** Sets the quantity of a variant; 0 removes it. */
    public void putBasketItem(String variantId, int quantity) {
        // Each call rewrites the whole stored basket: a new variant goes last, and an updated one
        // keeps its place.
        LinkedHashMap<String, Integer> items = getCartItems();
        if (quantity > 0) {
            items.put(variantId, quantity);
        } else {
            items.remove(variantId);
        }
        setCartItems(items);
    }

    public void setBasketQuantity(String variantId, Integer quantity) {
        putBasketItem(variantId, quantity == null ? 0 : quantity);
    }

    public void addToBasket(String variantId, int quantity) {
        Integer current = getCartItems().get(variantId);
        // Quantities add up, e.g. 2 in the basket plus 3 gives 5; a total of 0 or less removes the
        // variant.
        putBasketItem(variantId, (current == null ? 0 : current) + quantity);
    }

    public void clearCart() {
        // Both checkout references are dropped too, so no old checkout outlives the emptied
        // basket.
        cartPreferences().edit().remove("cartItems").apply();
        checkout = null;
        currentCheckout = null;
    }

    /** Drops the checkout so the next basket load builds a new one from the basket. */
    public void refreshBasket() {
        // Only checkout is dropped; currentCheckout is left as it is.
        checkout = null;
        checkoutUpdated = true;
    }

    /** Called where a checkout is needed but none exists: the basket starts a new one. */
    public void handleMissingCheckout() {
        refreshBasket();
    }

    public void notifyProductsLoaded() {
        // Only sets a flag in sessionCache; nothing is notified here.
        sessionCache.put("productsLoaded", Boolean.TRUE);
    }

    public void setDiscountCode(String code) {
        appliedDiscountCode = code;
        // Both names are set together; a null or empty code counts as no discount.
        discountApplied = isDiscountApplied = !TextUtils.isEmpty(code);
    }

    // ---- customer -------------------------------------------------------------------------

    public boolean isLoggedIn() {
        // Reads loggedIn only; setLoggedIn keeps isLoggedIn equal to it.
        return loggedIn;
    }

    public void setLoggedIn(Boolean value) {
        // null counts as signed out; signing in clears isGuest, but signing out leaves it
        // unchanged.
        loggedIn = isLoggedIn = value != null && value;
        if (loggedIn) {
            isGuest = Boolean.FALSE;
        }
    }

    public void setCustomerLoggedIn(Boolean value) {
        setLoggedIn(value);
    }

    public String createGuestToken() {
        // Each call stores a new random id over any earlier one; the guestToken field keeps its
        // old value, so use the returned string.
        String guest = UUID.randomUUID().toString();
        prefs.edit().putString("guestToken", guest).apply();
        isGuest = Boolean.TRUE;
        return guest;
    }

    public boolean isWebCheckoutEnabled() {
        return com.belrito.base.util.BelritoUtils.isWebCheckoutEnabled();
    }

    // ---- currency and lists ---------------------------------------------------------------

    /** The currency prices are shown in: the chosen one, else the shop's. */
    public Selection getCurrentCurrency() {
        // The order is the chosen code, then the shop's currency, then "USD".
        String chosen = prefs.getString("currencyCode", null);
        if (TextUtils.isEmpty(chosen)) {
            ShopConfig shop = CacheHelper.getShopConfig(Realm.getDefaultInstance());
            chosen = shop != null && shop.getCurrency() != null ? shop.getCurrency() : "USD";
        }
        return new Selection(chosen);
    }

    public Selection getCurrency() {
        return getCurrentCurrency();
    }

    public Selection getSelectedCurrency() {
        return getCurrentCurrency();
    }

    public Selection getShopSettings() {
        ShopConfig shop = CacheHelper.getShopConfig(Realm.getDefaultInstance());
        // The shop's currency comes first here, the reverse of getCurrentCurrency; the chosen
        // currency counts only when the shop has none.
        return new Selection(shop != null && shop.getCurrency() != null ? shop.getCurrency() : getCurrentCurrency().code);
    }

    /** The buyer's country: the chosen one, else the shop's. */
    public Selection getCountry() {
        String chosen = prefs.getString("countryCode", null);
        if (TextUtils.isEmpty(chosen)) {
            ShopConfig shop = CacheHelper.getShopConfig(Realm.getDefaultInstance());
            // Falls back to "US" when no country is chosen and the shop has none.
            chosen = shop != null && shop.countryCode != null ? shop.countryCode : "US";
        }
        return new Selection(chosen);
    }

    public LinkedHashMap<String, Integer> getFavoriteIndex() {
        // Created on first read, so this never returns null.
        if (favoriteIndex == null) {
            favoriteIndex = new LinkedHashMap<>();
        }
        return favoriteIndex;
    }

    public HashMap<String, Object> getChats() {
        return openChats;
    }

    public ArrayList<ChatItem> getConversations() {
        return chats;
    }

    /** The shipping address input of the checkout being completed, or null. */
    public com.shopify.buy3.b_2.j5 getShippingRate() {
        return shippingRate;
    }

    /** The products viewed in this session, oldest first. */
    public ArrayList<ResultProduct> getRecentlyViewedProducts() {
        // Recreated if something set it to null, so callers always get a list.
        if (recentProductList == null) {
            recentProductList = new ArrayList<>();
        }
        return recentProductList;
    }
}
