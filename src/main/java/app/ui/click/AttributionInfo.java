package app.ui.click;

import android.content.Context;

/** Stand-in for the device's attribution info: whether ad tracking is limited. No provider is present, so there is none (null). */
public final class AttributionInfo {
    public final boolean trackingLimited;

    public AttributionInfo(boolean trackingLimited) {
        this.trackingLimited = trackingLimited;
    }

    /** Loads the info for a context. */
    public static final class Loader {
        private Loader() {
        }

        public static AttributionInfo load(Context context) {
            // Always null for any context; callers must check for null before reading
            // trackingLimited.
            return null;
        }
    }
}
