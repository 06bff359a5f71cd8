/*
 * Caches a list and then hands that same list to a callback. On success the list comes from
 * args[0]; otherwise the stored fallback list is used. kind picks the cache: 0 uses cacheEntries,
 * 1 uses cacheRecords, and any other value uses cacheElements. In every branch the callback
 * receives true.
 */
package app.checkout;

import java.util.List;

import app.shopify.api.ResultCallback;

public final class ListDispatchTask implements Runnable {

    // Selects which cache the list is stored in before the callback runs.
    public final int kind;
    public final boolean success;
    public final Object[] args;
    public final ResultCallback callback;
    public final List list;

    @Override
    public final void run() {
        // Each case returns right after its callback, so no branch falls through into the next.
        switch (this.kind) {
            case 0: {
                // On success, args[0] must be a List, or the cast throws.
                if (this.success) {
                    CacheHelper.cacheEntries((List) this.args[0]);
                    this.callback.onResult(true, this.args[0]);
                    return;
                }
                CacheHelper.cacheEntries(this.list);
                this.callback.onResult(true, this.list);
                return;
            }
            case 1: {
                if (this.success) {
                    CacheHelper.cacheRecords((List) this.args[0]);
                    this.callback.onResult(true, this.args[0]);
                    return;
                }
                CacheHelper.cacheRecords(this.list);
                this.callback.onResult(true, this.list);
                return;
            }
            default: {
                if (this.success) {
                    CacheHelper.cacheElements((List) this.args[0]);
                    this.callback.onResult(true, this.args[0]);
                    return;
                }
                CacheHelper.cacheElements(this.list);
                this.callback.onResult(true, this.list);
                return;
            }
        }
    }

    /**
     * Both paths of the kind check store the same four values. kind is not range-checked, so any
     * value other than 0 or 1 ends up in the cacheElements branch.
     */
    public ListDispatchTask(boolean success, Object[] args, ResultCallback callback, List list, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.success = success;
            this.args = args;
            this.callback = callback;
            this.list = list;
            return;
        }
        this.success = success;
        this.args = args;
        this.callback = callback;
        this.list = list;
    }
}
