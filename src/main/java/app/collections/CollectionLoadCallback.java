package app.collections;

import app.checkout.CategoryLookupCallback;
import app.shopify.api.AppConfigLoader;

/** A showcase's collections are loaded: the "collection" task is no longer pending and the loader may report the late data. */
public final class CollectionLoadCallback implements CategoryLookupCallback {
    public final AppConfigLoader loader;
    public final boolean force;
    public final int showcaseIndex;

    public CollectionLoadCallback(AppConfigLoader loader, boolean force, int showcaseIndex) {
        this.loader = loader;
        this.force = force;
        this.showcaseIndex = showcaseIndex;
    }

    @Override
    public void onComplete(boolean success) {
        // Removed on success and failure alike, so a failed load does not keep the loader waiting
        // on this task.
        loader.pendingTasks.remove("collection");
        // Sent after the removal, so the loader no longer counts this task as pending.
        loader.sendLateLoadedEvent(showcaseIndex);
    }
}
