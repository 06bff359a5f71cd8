package app.model;

import io.realm.c1_2;
import java.util.List;

/**
 * The theme's settings (name and product page options), stored as a single row per app.
 */
public class ThemeConfig extends c1_2 {
    /**
     * The row's id; the theme config is stored as a single row per app.
     */
    public String id;
    public String themeName;
    public boolean quantityHidden;
    public boolean totalQuantityShown;
    public boolean recommendedProductsEnabled;
    public boolean productTabsEnabled;
    /** How variants are picked on the product page (BLOCK: a row of values per option). */
    public String variantSelectorType;
    /**
     * Holds the tab list that goes with productTabsEnabled; nothing in this class sets it, so it
     * may be null.
     */
    public ProductTabConfig productTabConfig;

    public String getThemeName() {
        return themeName;
    }

    public boolean isQuantityHidden() {
        return quantityHidden;
    }

    public boolean isTotalQuantityShown() {
        return totalQuantityShown;
    }

    public boolean isRecommendedProductsEnabled() {
        return recommendedProductsEnabled;
    }

    public ProductTabConfig getProductTabConfig() {
        return productTabConfig;
    }

    public boolean isProductTabsEnabled() {
        return productTabsEnabled;
    }

    /**
     * Free text compared by value, such as BLOCK for a row of values per option; it may be null.
     */
    public String getVariantSelectorType() {
        return variantSelectorType;
    }

    /** The tabs shown on the product page. */
    public static class ProductTabConfig extends c1_2 {
        public List<Tab> tabs;

        public List<Tab> getTabs() {
            return tabs;
        }
    }

    /** A product page tab; type PAGEID shows a shop page, PAGEREF_METAFIELD the page a metafield names. */
    public static class Tab extends c1_2 {
        /**
         * Decides which TabValue field applies: pageId for PAGEID, namespace and key for
         * PAGEREF_METAFIELD.
         */
        public String type;
        public String title;
        public TabValue tabValue;

        public String getType() {
            return type;
        }

        public TabValue getTabValue() {
            return tabValue;
        }
    }

    /** What a tab shows: a page id, or the namespace and key of a product metafield. */
    public static class TabValue extends c1_2 {
        /**
         * Boxed, so an unset page id stays null rather than reading as 0.
         */
        public Long pageId;
        public String namespace;
        public String key;

        public Long getPageId() {
            return pageId;
        }

        public String getNamespace() {
            return namespace;
        }

        public String getKey() {
            return key;
        }
    }
}
