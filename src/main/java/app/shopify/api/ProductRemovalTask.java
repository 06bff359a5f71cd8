/*
 * Finishes one showcase item load for the owning loader. On success it drops the item's id from
 * pendingTasks and then either ends the whole showcase load or reports this position as late
 * loaded. On failure it passes a new Exception to a helper, but only when the owner has a
 * callback.
 */
package app.shopify.api;

import common.ConfigLoadListener;
import io.realm.RealmList;
import model.ShowcaseItem;

public final class ProductRemovalTask implements Runnable {
    public final AppConfigLoader owner;
    public final boolean success;
    public final RealmList items;
    public final int position;
    public final boolean clearAll;

    public ProductRemovalTask(AppConfigLoader owner, boolean success, RealmList items, int position, boolean clearAll) {
        this.owner = owner;
        this.success = success;
        this.items = items;
        this.position = position;
        this.clearAll = clearAll;
    }

    @Override
    public final void run() {
        if (success) {
            // position must be a valid index into items; the id is looked up twice, once for the
            // check and once for the removal.
            if (owner.pendingTasks.contains(((ShowcaseItem) items.get(position)).getId())) {
                owner.pendingTasks.remove(((ShowcaseItem) items.get(position)).getId());
            }
            if (clearAll) {
                owner.finishShowcaseLoad();
            } else {
                owner.sendLateLoadedEvent(position);
            }
        } else {
            Exception e = new Exception();
            ConfigLoadListener loadListener = owner.callback;
            if (loadListener != null) {
                com.facebook.login.c_2.a(owner, loadListener, owner, e, 0);
            }
        }
    }
}
