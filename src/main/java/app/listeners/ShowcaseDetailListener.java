package app.listeners;

import app.checkout.CategoryLookupCallback;
import app.shopify.api.AppConfigLoader;

/** A showcase's products are loaded and stored: the showcase is no longer pending and the loader may report the late data. */
public final class ShowcaseDetailListener implements CategoryLookupCallback {
    public final AppConfigLoader loader;
    public final int index;

    public ShowcaseDetailListener(AppConfigLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    @Override
    public void onComplete(boolean success) {
        // The index is reported whatever success is, so a failed load still counts as finished.
        loader.sendLateLoadedEvent(index);
    }
}
