package model;

import models.Integration;

/**
 * Reads the JSON settings of the preorder and size chart integrations.
 */
public class FeatureSettings {
    /**
     * Both readers are the same lookup: null unless the integration exists and is active.
     */
    public static String getPreorderJson(String integration, String key) {
        return Integration.getValue(integration, key);
    }

    public static String getSizeChartJson(String integration, String key) {
        return Integration.getValue(integration, key);
    }
}
