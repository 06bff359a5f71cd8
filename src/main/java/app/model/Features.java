package app.model;

import com.belrito.BelritoApplication;
import models.Integration;
import models.StoreConfig;

/**
 * Static checks of the app features switched on by the stored integrations.
 */
public class Features {
    public static boolean isAnalyticsEnabled() {
        return Integration.isActive(Integration.ANALYTICS);
    }

    public static boolean isFirebaseEnabled() {
        return Integration.isActive(Integration.FIREBASE);
    }

    /** Whether Facebook app events are sent. */
    public static boolean isAppEventsEnabled() {
        return Integration.isActive(Integration.FACEBOOK);
    }

    public static String getAppEventsId() {
        return Integration.getValue(Integration.FACEBOOK, "appId");
    }

    public static boolean isLangShopEnabled() {
        return Integration.isActive(Integration.LANGSHOP);
    }

    public static boolean isCustomTranslationEnabled() {
        return Integration.isActive(Integration.CUSTOM_TRANSLATION);
    }

    public static boolean isMultiLanguageEnabled() {
        // This reads the store config, not the integrations that the other checks read.
        return StoreConfig.isMultiLanguage();
    }

    public static boolean isShopifyLanguageEnabled() {
        return StoreConfig.isShopifyLanguage();
    }

    /** The currency the user picked, else the default one. */
    public static String getSelectedCurrency() {
        // Reads the key that AppSettings.setSelectedCurrencyCode writes. The default is computed
        // on every call, even when a value is stored. When nothing was picked and no default is
        // set, the result is "", never null.
        return BelritoApplication.instance.preferences.getString("shopneyMCSelectedCurrencyCode", AppSettings.getDefaultCurrencyCode());
    }
}
