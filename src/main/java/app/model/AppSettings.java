package app.model;

import com.belrito.BelritoApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.realm.c1_2;
import io.realm.x0_2;
import java.util.ArrayList;
import model.CurrencyGroup;
import model.ProductInfoBlock;
import models.Integration;

/**
 * The app settings stored as a single row (id 1; the stored row is the {@link AppConfig}): logo,
 * chat, routing, pick-up and checkout options and the product page info blocks; and the static
 * checks that read the stored integrations and the selected currency.
 */
public class AppSettings extends c1_2 {
    /**
     * Always 1, so every instance stands for the same single settings row.
     */
    public int id = 1;
    public String logoUrl;
    public boolean chatEnabled;
    public boolean inAppRoutingEnabled;
    public boolean localPickupEnabled;
    public boolean paymentTabFirst;
    public boolean variantRequestDisabled;
    /**
     * Null until assigned, since nothing here initialises it; callers of getProductInfoBlocks must
     * check.
     */
    public x0_2<ProductInfoBlock> productInfoBlocks;

    public String getLogoUrl() {
        return logoUrl;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public boolean isInAppRoutingEnabled() {
        return inAppRoutingEnabled;
    }

    public boolean isLocalPickupEnabled() {
        return localPickupEnabled;
    }

    public boolean isPaymentTabFirst() {
        return paymentTabFirst;
    }

    public boolean isVariantRequestDisabled() {
        return variantRequestDisabled;
    }

    public x0_2<ProductInfoBlock> getProductInfoBlocks() {
        return productInfoBlocks;
    }

    public static boolean isLangShopEnabled() {
        return Integration.isActive(Integration.LANGSHOP);
    }

    public static boolean isCustomTranslationEnabled() {
        return Integration.isActive(Integration.CUSTOM_TRANSLATION);
    }

    /** Orders are not translated through LangShop. */
    public static boolean shouldSkipOrderItems() {
        // Tied to the LangShop check, so switching LangShop on or off also changes whether order
        // items are skipped.
        return isLangShopEnabled();
    }

    /** Order lines are collected for the custom translation service. */
    public static boolean shouldCollectOrderItems() {
        return isCustomTranslationEnabled();
    }

    public static boolean isKlaviyoEnabled() {
        return Integration.isActive(Integration.KLAVIYO);
    }

    public static boolean isEventTrackingEnabled() {
        return Integration.isActive(Integration.ANALYTICS);
    }

    public static boolean isMultiCurrencyEnabled() {
        return Integration.isActive(Integration.MULTI_CURRENCY);
    }

    public static String getIntegrationValue(String name, String key) {
        return Integration.getValue(name, key);
    }

    /** The shop's default currency of the multi-currency integration ("" when unset). */
    public static String getDefaultCurrencyCode() {
        String code = Integration.getValue(Integration.MULTI_CURRENCY, "default_currency");
        // A missing value becomes "", so callers such as the fallback in
        // Features.getSelectedCurrency never get null.
        return code == null ? "" : code;
    }

    /** The currency groups (currency and its countries) of the multi-currency integration. */
    public static ArrayList<CurrencyGroup> getCurrencyGroups() {
        String json = Integration.getValue(Integration.MULTI_CURRENCY, "currency_groups");
        // No stored JSON gives an empty list. Gson returns null for empty JSON text, which also
        // ends as an empty list. Malformed JSON throws out of this method.
        ArrayList<CurrencyGroup> groups = json == null ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<CurrencyGroup>>() {}.getType());
        return groups == null ? new ArrayList<>() : groups;
    }

    public static void setSelectedCurrencyCode(String code) {
        // Uses the same key that Features.getSelectedCurrency reads. apply() updates the in-memory
        // value at once, and a null code removes the key, so the default applies again.
        BelritoApplication.instance.preferences.edit().putString("shopneyMCSelectedCurrencyCode", code).apply();
    }

    /** Keeps the given currency code as the selected one (used when a currency change fails). */
    public static void saveValue(String code) {
        // Only forwards to setSelectedCurrencyCode, and stores the code as given.
        setSelectedCurrencyCode(code);
    }
}
