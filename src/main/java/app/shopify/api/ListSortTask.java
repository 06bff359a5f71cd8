/*
 * Runs a list through a preparation step chosen by kind, then hands that same list to the callback
 * with success true. kind 0 passes it on unchanged, 1 prepares products, 2 collections, and any
 * other value menus.
 */
package app.shopify.api;

import common.DataHelper;

import java.util.List;

public final class ListSortTask implements Runnable {
    public final int kind;
    public final ResultCallback callback;
    public final List list;

    /**
     * The two-argument form always uses kind 0, the pass-through.
     */
    public ListSortTask(ResultCallback callback, List list) {
        this.kind = 0;
        this.callback = callback;
        this.list = list;
    }

    public ListSortTask(List list, ResultCallback callback, int kind) {
        this.kind = kind;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.onResult(true, this.list);
                return;
            case 1:
                {
                    DataHelper.prepareProducts(list);
                    callback.onResult(true, list);
                    return;
                }
            case 2:
                {
                    DataHelper.prepareCollections(list);
                    callback.onResult(true, list);
                    return;
                }
            default:
                {
                    DataHelper.prepareMenus(list);
                    callback.onResult(true, list);
                    return;
                }
        }
    }
}
