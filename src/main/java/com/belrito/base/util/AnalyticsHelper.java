package com.belrito.base.util;

import android.os.Bundle;

/** Event logging for the checkout screens; forwards to {@link AnalyticsManager}. */
public final class AnalyticsHelper {
    /**
     * The instance is created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    public static AnalyticsHelper getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Params are passed along, but the manager records only the name.
        AnalyticsManager.getInstance().logEvent(name, params);
    }
}
