package io.swagger.client.model;

/** Stand-in for the generated swagger model: the app theme of the initial data. */
public class ThemeConfigDTO {
    /** Where the menu sits. */
    public enum MenuTypeEnum { LEFT_MENU, TAB_MENU; public String getValue() { return name(); } }
    /** How product variants are picked. */
    public enum VariantSelectorTypeEnum { BLOCK, DROPDOWN; public String getValue() { return name(); } }

    private String themeName;
    private MenuTypeEnum menuType;
    private VariantSelectorTypeEnum variantSelectorType;
    private String primaryColor;
    private String secondaryColor;
    private String backgroundColor;
    private String fontFamily;
    private String homeScreen;
    private Boolean recommendedProductsEnabled;
    private Boolean productTabsEnabled;
    /** The product page tabs, read straight into the app's model (type, title, tabValue). */
    private app.model.ThemeConfig.ProductTabConfig productTabConfig;

    public MenuTypeEnum t() { return menuType; }
    public String L() { return themeName; }
    public void N(String themeName) { this.themeName = themeName; }
    public VariantSelectorTypeEnum getVariantSelectorType() { return variantSelectorType; }
    public String getPrimaryColor() { return primaryColor; }
    public String getSecondaryColor() { return secondaryColor; }
    public String getBackgroundColor() { return backgroundColor; }
    public String getFontFamily() { return fontFamily; }
    public String getHomeScreen() { return homeScreen; }
    public Boolean getRecommendedProductsEnabled() { return recommendedProductsEnabled; }
    public Boolean getProductTabsEnabled() { return productTabsEnabled; }
    public app.model.ThemeConfig.ProductTabConfig getProductTabConfig() { return productTabConfig; }
}
