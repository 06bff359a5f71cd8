package app.ui.click;

import android.content.Context;

/** Stand-in for the device's advertising info: no advertising id provider is present, so the id is null. */
public final class AdvertiserInfo {
    public static final Companion Companion = new Companion();
    private final String advertiserId;

    public AdvertiserInfo(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    /** Reads the info for a context. */
    public static final class Companion {
        public AdvertiserInfo fromContext(Context context) {
            // The id is null for any context, so every caller must handle a missing advertiser id.
            return new AdvertiserInfo(null);
        }
    }
}
