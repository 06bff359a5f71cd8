package app.model;

import models.Integration;

/**
 * Static checks of the outside search services (Searchspring, Boost Commerce) from the stored
 * integrations.
 */
public class IntegrationSettings {
    public static boolean isSearchSpringEnabled() {
        return Integration.isActive(Integration.SEARCHSPRING);
    }

    public static String getSearchSpringSiteId() {
        return Integration.getValue(Integration.SEARCHSPRING, "siteId");
    }

    public static boolean isBoostCommerceEnabled() {
        return Integration.isActive(Integration.BOOST_COMMERCE);
    }

    /** Whether Boost Commerce searches only products that are in stock. */
    public static boolean isAvailableOnlyFilterEnabled() {
        // Only the exact text "true" turns this on; "TRUE", "1" or a missing value count as off.
        // The constant comes first, so a null value cannot throw.
        return "true".equals(Integration.getValue(Integration.BOOST_COMMERCE, "availableOnly"));
    }
}
