package io.swagger.client.model;

import java.util.List;

/**
 * Stand-in for the generated swagger model: the app part of the initial data. active (f) and
 * planRequired (P) are the plan/active check that AppConfigLoader.handleInitialData enforces.
 */
public class ApplicationConfigInitialDataDto {
    /**
     * This stub declares only getters, so no code outside the class can set these fields. The
     * generated swagger model also has a setter for each property, along with equals, hashCode and
     * toString.
     */
    private Long updatedAt;
    private String accountId;
    private String appName;
    private String appId;
    private Boolean giftCardEnabled;
    private Boolean active;
    private String cartNote;
    private Boolean searchEnabled;
    private DataReset dataReset;
    private Boolean multiCurrencyEnabled;
    private Boolean quickAddEnabled;
    private Boolean reviewsEnabled;
    private Boolean debugEnabled;
    private Boolean guestCheckoutEnabled;
    private ForceUpdate forceUpdate;
    private Boolean recentlyViewedEnabled;
    private Boolean stockAlertEnabled;
    private Integer maxCartQuantity;
    private InstalmentConfigDto instalment;
    private String logoUrl;
    private String checkoutUrl;
    private Boolean sizeChartEnabled;
    private String contactEmail;
    private MarketingPermission marketingPermission;
    private List<ApplicationMessage> messages;
    private Boolean wishlistEnabled;
    private List<NotificationOfflineDTO> offlineNotifications;
    private Boolean barcodeEnabled;
    private Integer pageSize;
    private List<PaymentOptionDTO> paymentOptions;
    private String splashColor;
    private String customCss;
    private Boolean reviewPhotosEnabled;
    private String termsUrl;
    private Boolean reorderEnabled;
    private Boolean chatEnabled;
    private String supportPhone;
    private Integer gridColumnCount;
    private Boolean subscriptionEnabled;
    private String privacyUrl;
    private Boolean pushEnabled;
    private Boolean planRequired;
    private Boolean rtlEnabled;
    private Boolean feedbackEnabled;
    private Boolean loginRequired;
    private Boolean inAppRoutingEnabled;
    private Boolean inAppLinkHandlingEnabled;
    private Boolean checkoutEventEnabled;
    private String checkoutScrollSelector;
    private Boolean localPickupEnabled;
    private Boolean paymentTabFirst;
    private Boolean variantRequestDisabled;
    private List<model.ProductInfoBlock> productInfoBlocks;
    private String liveConfig;
    private Boolean webCheckoutEnabled;

    public Long a() { return updatedAt; }
    public String b() { return accountId; }
    public String c() { return appName; }
    public String d() { return appId; }
    public Boolean e() { return giftCardEnabled; }
    public Boolean f() { return active; }
    public String g() { return cartNote; }
    public Boolean h() { return searchEnabled; }
    public DataReset i() { return dataReset; }
    public Boolean j() { return multiCurrencyEnabled; }
    public Boolean k() { return quickAddEnabled; }
    public Boolean l() { return reviewsEnabled; }
    public Boolean m() { return debugEnabled; }
    public Boolean n() { return guestCheckoutEnabled; }
    public ForceUpdate o() { return forceUpdate; }
    public Boolean p() { return recentlyViewedEnabled; }
    public Boolean q() { return stockAlertEnabled; }
    public Integer r() { return maxCartQuantity; }
    public InstalmentConfigDto s() { return instalment; }
    public String t() { return logoUrl; }
    public String u() { return checkoutUrl; }
    public Boolean v() { return sizeChartEnabled; }
    public String w() { return contactEmail; }
    public MarketingPermission x() { return marketingPermission; }
    public List<ApplicationMessage> y() { return messages; }
    public Boolean z() { return wishlistEnabled; }
    public List<NotificationOfflineDTO> A() { return offlineNotifications; }
    public Boolean B() { return barcodeEnabled; }
    public Integer C() { return pageSize; }
    public List<PaymentOptionDTO> D() { return paymentOptions; }
    public String E() { return splashColor; }
    public String F() { return customCss; }
    public Boolean G() { return reviewPhotosEnabled; }
    public String H() { return termsUrl; }
    public Boolean I() { return reorderEnabled; }
    public Boolean J() { return chatEnabled; }
    public String K() { return supportPhone; }
    public Integer L() { return gridColumnCount; }
    public Boolean M() { return subscriptionEnabled; }
    public String N() { return privacyUrl; }
    public Boolean O() { return pushEnabled; }
    public Boolean P() { return planRequired; }
    public Boolean Q() { return rtlEnabled; }
    public Boolean getFeedbackEnabled() { return feedbackEnabled; }
    public Boolean getLoginRequired() { return loginRequired; }
    public Boolean getInAppRoutingEnabled() { return inAppRoutingEnabled; }
    public Boolean getInAppLinkHandlingEnabled() { return inAppLinkHandlingEnabled; }
    public Boolean getCheckoutEventEnabled() { return checkoutEventEnabled; }
    public String getCheckoutScrollSelector() { return checkoutScrollSelector; }
    public Boolean getLocalPickupEnabled() { return localPickupEnabled; }
    public Boolean getPaymentTabFirst() { return paymentTabFirst; }
    public Boolean getVariantRequestDisabled() { return variantRequestDisabled; }
    public List<model.ProductInfoBlock> getProductInfoBlocks() { return productInfoBlocks; }
    public String getLiveConfig() { return liveConfig; }
    /** Whether signed-in customers check out on the web page (else natively); guests always do. */
    public Boolean getWebCheckoutEnabled() { return webCheckoutEnabled; }
}
