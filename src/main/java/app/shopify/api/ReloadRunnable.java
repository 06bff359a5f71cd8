/*
 * Runs a SearchFilterCallback's onComplete with all four arguments null; both branches of run make
 * the same call, so kind does not change the outcome.
 */
package app.shopify.api;

import app.checkout.SearchFilterCallback;

public final class ReloadRunnable implements Runnable {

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

    public ReloadRunnable(SearchFilterCallback repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }
}
