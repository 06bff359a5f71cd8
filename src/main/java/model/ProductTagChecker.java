package model;

import java.util.List;
import models.Integration;

/**
 * Static checks of the product page integrations (size charts, Zakeke, tracking) and of whether a
 * product matches an integration's rule.
 */
public class ProductTagChecker {
    /**
     * False both when the integration is missing and when it is inactive.
     */
    public static boolean isIntegrationActive(String name) {
        return Integration.isActive(name);
    }

    /**
     * This and getIntegrationSetting are the same call: the setting of an active integration, or
     * null.
     */
    public static String getIntegrationConfig(String name, String key) {
        return Integration.getValue(name, key);
    }

    public static String getIntegrationSetting(String name, String key) {
        return Integration.getValue(name, key);
    }

    public static boolean isKiwiSizingEnabled() {
        return Integration.isActive(Integration.KIWI_SIZING);
    }

    public static boolean isZakekeEnabled() {
        return Integration.isActive(Integration.ZAKEKE);
    }

    /** Whether Klaviyo events are sent. */
    public static boolean isEventTrackingEnabled() {
        return Integration.isActive(Integration.KLAVIYO);
    }

    public static boolean isProductDetailTrackingEnabled() {
        return Integration.isActive(Integration.ANALYTICS);
    }

    /**
     * Whether the product matches a rule: ruleType ALL matches every product, TAG a product with
     * one of the tags, PRODUCT one of the product ids, VENDOR one of the vendors, COLLECTION a
     * product in one of the given collections.
     */
    public static boolean isProductEligible(ResultProduct product, List<String> collectionIds, String ruleType, List<String> ruleValues) {
        // A null rule type counts as ALL. This check comes before the null checks, so an unset
        // rule matches even a null product.
        if (ruleType == null || "ALL".equalsIgnoreCase(ruleType)) {
            return true;
        }
        if (product == null || ruleValues == null) {
            return false;
        }
        // Locale.ROOT keeps the upper-casing the same under every device locale, for example the
        // Turkish dotless i.
        switch (ruleType.toUpperCase(java.util.Locale.ROOT)) {
            case "TAG":
                // Tags are compared exactly, including case. A product with no tags never matches.
                if (product.getTags() != null) {
                    for (String tag : product.getTags()) {
                        if (ruleValues.contains(tag)) {
                            return true;
                        }
                    }
                }
                return false;
            case "PRODUCT":
                return ruleValues.contains(product.getId());
            case "VENDOR":
                return ruleValues.contains(product.getVendor());
            // Uses the collection ids passed in, not anything read from the product. A null list
            // means no match.
            case "COLLECTION":
                if (collectionIds != null) {
                    for (String id : collectionIds) {
                        if (ruleValues.contains(id)) {
                            return true;
                        }
                    }
                }
                return false;
            // An unknown rule type matches nothing.
            default:
                return false;
        }
    }
}
