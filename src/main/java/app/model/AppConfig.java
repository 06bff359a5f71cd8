/*
 * Carries the backend-provided app settings as public fields on top of the inherited AppSettings
 * row. Its getters and setters read and write those fields directly and add no checks or defaults
 * beyond Java's: null for the boxed flags and object fields, false or 0 for primitives. The two
 * static methods ignore the instance and ask Integration.isActive, so their answers follow the
 * stored integrations rather than any field here. getConfigValue and getProductsPerPage expose
 * appId and pageSize under other names.
 */
package app.model;

import io.realm.RealmList;
import models.Integration;

/**
 * The app's settings from the backend's initial data, stored as the single app settings row; the
 * static checks read the stored integrations.
 */
public class AppConfig extends AppSettings {
    public String appId;
    public String appName;
    public String accountId;
    public String contactEmail;
    public String cartNote;
    public String splashColor;
    public String privacyUrl;
    public String termsUrl;
    public String checkoutUrl;
    public String supportPhone;
    public String customCss;
    public String checkoutScrollSelector;
    /** The live preview config applied by the preview app. */
    public String liveConfig;
    public VersionList dataResetVersions;
    public ForceUpdateConfig forceUpdate;
    public RealmList<AppMessage> messages;
    /**
     * These four flags are boxed and stay null when nothing was set, unlike the primitive flags
     * below. Unboxing a null one in a condition throws NullPointerException, so callers check for
     * null first.
     */
    public Boolean guestCheckoutEnabled;
    public Boolean reviewsEnabled;
    public Boolean wishlistEnabled;
    public Boolean multiCurrencyEnabled;
    /**
     * Primitive flags read false when never set, so a missing flag cannot be told apart from one
     * switched off.
     */
    public boolean searchEnabled;
    public boolean feedbackEnabled;
    public boolean recentlyViewedEnabled;
    public boolean reorderEnabled;
    public boolean active;
    public boolean planRequired;
    public boolean barcodeEnabled;
    public boolean pushEnabled;
    public boolean debugEnabled;
    public boolean quickAddEnabled;
    public boolean rtlEnabled;
    public boolean stockAlertEnabled;
    public boolean sizeChartEnabled;
    public boolean subscriptionEnabled;
    public boolean reviewPhotosEnabled;
    public boolean giftCardEnabled;
    public boolean loginRequired;
    public boolean checkoutEventEnabled;
    public boolean inAppLinkHandlingEnabled;
    /**
     * These counts read 0 when never set, and nothing here enforces a minimum, so a page size or
     * column count of 0 reaches callers unchanged.
     */
    public int pageSize;
    public int gridColumnCount;
    public int maxCartQuantity;
    public long updatedAt;
    /**
     * Raw RealmLists with no element type: their elements come back as Object, and the setters
     * accept a list of any kind.
     */
    public RealmList paymentOptions;
    public RealmList offlineNotifications;
    public RealmList menuItems;
    public MarketingConfig marketingPermission;
    public InstalmentConfig instalmentConfig;

    public String getCheckoutScrollSelector() {
        return checkoutScrollSelector;
    }

    public RealmList getMenuItems() {
        return menuItems;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public boolean isCheckoutEventEnabled() {
        return checkoutEventEnabled;
    }

    public boolean isInAppLinkHandlingEnabled() {
        return inAppLinkHandlingEnabled;
    }

    /**
     * Returns pageSize, so it is 0 when no page size was set.
     */
    public int getProductsPerPage() {
        return pageSize;
    }

    /**
     * Each setter below replaces the field outright with no validation; passing null to an object
     * setter clears the stored value.
     */
    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setGridColumnCount(int gridColumnCount) {
        this.gridColumnCount = gridColumnCount;
    }

    public void setQuickAddEnabled(boolean quickAddEnabled) {
        this.quickAddEnabled = quickAddEnabled;
    }

    public void setPaymentOptions(RealmList paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public void setMaxCartQuantity(int maxCartQuantity) {
        this.maxCartQuantity = maxCartQuantity;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public void setRtlEnabled(boolean rtlEnabled) {
        this.rtlEnabled = rtlEnabled;
    }

    public void setMarketingPermission(MarketingConfig marketingPermission) {
        this.marketingPermission = marketingPermission;
    }

    public void setOfflineNotifications(RealmList offlineNotifications) {
        this.offlineNotifications = offlineNotifications;
    }

    public void setStockAlertEnabled(boolean stockAlertEnabled) {
        this.stockAlertEnabled = stockAlertEnabled;
    }

    public void setSizeChartEnabled(boolean sizeChartEnabled) {
        this.sizeChartEnabled = sizeChartEnabled;
    }

    public void setSubscriptionEnabled(boolean subscriptionEnabled) {
        this.subscriptionEnabled = subscriptionEnabled;
    }

    public void setReviewPhotosEnabled(boolean reviewPhotosEnabled) {
        this.reviewPhotosEnabled = reviewPhotosEnabled;
    }

    public void setInstalmentConfig(InstalmentConfig instalmentConfig) {
        this.instalmentConfig = instalmentConfig;
    }

    public void setGiftCardEnabled(boolean giftCardEnabled) {
        this.giftCardEnabled = giftCardEnabled;
    }

    public void setCustomCss(String customCss) {
        this.customCss = customCss;
    }

    /** Whether the LangShop translation integration is on. */
    public static boolean isLangShopEnabled() {
        // Static, so it hides rather than overrides AppSettings.isLangShopEnabled; both run the
        // same Integration.isActive check and give the same answer.
        return Integration.isActive(Integration.LANGSHOP);
    }

    /** Whether content is translated through the custom translation service. */
    public static boolean isContentTranslationEnabled() {
        // Same check as AppSettings.isCustomTranslationEnabled, under another name.
        return Integration.isActive(Integration.CUSTOM_TRANSLATION);
    }

    /** The value a preview restart reopens the app with: the app id. */
    public String getConfigValue() {
        return appId;
    }

    public String getLiveConfig() {
        return liveConfig;
    }

    public boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public boolean isRecentlyViewedEnabled() {
        return recentlyViewedEnabled;
    }
}
