package app.shopify.api;

import common.DataHelper;

import java.util.List;

/**
 * Runs a post-step on a list before passing it to the callback: 0 passes it unchanged, 1 prepares
 * products, 2 collections, any other kind menus.
 */
public final class ListSortTask implements Runnable {
    public final int kind;
    public final ResultCallback callback;
    public final List list;

    public ListSortTask(ResultCallback callback, List list) {
        this.kind = 0;
        this.callback = callback;
        this.list = list;
    }

    public ListSortTask(List list, ResultCallback callback, int kind) {
        this.kind = kind;
        if (kind != 2) {
            this.list = list;
            this.callback = callback;
            return;
        }
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The callback always gets true; no branch reports failure.
                callback.onResult(true, this.list);
                return;
            case 1:
                {
                    List list = this.list;
                    ResultCallback callback = this.callback;
                    DataHelper.prepareProducts(list);
                    callback.onResult(true, list);
                    return;
                }
            case 2:
                {
                    List list = this.list;
                    ResultCallback callback = this.callback;
                    DataHelper.prepareCollections(list);
                    callback.onResult(true, list);
                    return;
                }
            default:
                {
                    List list = this.list;
                    ResultCallback callback = this.callback;
                    DataHelper.prepareMenus(list);
                    callback.onResult(true, list);
                    return;
                }
        }
    }
}
