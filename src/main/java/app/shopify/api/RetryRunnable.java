/*
 * Calls onComplete on the stored SearchFilterCallback with four null arguments; every kind value
 * takes the same path.
 */
package app.shopify.api;

import app.checkout.SearchFilterCallback;

public final class RetryRunnable implements Runnable {

    public final int kind;

    public final SearchFilterCallback repository;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                repository.onComplete(null, null, null, null);
                return;
            }
            default: {
                repository.onComplete(null, null, null, null);
                return;
            }
        }
    }

    public RetryRunnable(SearchFilterCallback repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }
}
