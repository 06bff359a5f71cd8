package currency;

import app.callbacks.ActionTask;
import app.checkout.CategoryLookupCallback;
import app.shopify.api.AppConfigLoader;

/**
 * A currency was chosen for the customer's country: its rate is fetched, and the answer goes to
 * ActionTask on the main thread, which opens home (on a failed rate, with the default currency
 * selected again). Until then the rate is a pending task, so a late load that ends first neither
 * starts the set-up again nor releases the loader's screen.
 */
public class CurrencyUpdateTask implements Runnable {
    public final AppConfigLoader loader;
    public final String currencyCode;

    public CurrencyUpdateTask(AppConfigLoader loader, String currencyCode) {
        this.loader = loader;
        this.currencyCode = currencyCode;
        // pending from the set-up on, so that a showcase load finished before this runs makes no second task
        loader.pendingTasks.add("currency");
    }

    @Override
    public void run() {
        // The rate's answer is posted back to the main thread before any loader state is touched.
        AppConfigLoader.fetchCurrencyRate(new CategoryLookupCallback() {
            @Override
            public void onComplete(boolean success) {
                AppConfigLoader.postTask(new Runnable() {
                    @Override
                    public void run() {
                        // The pending mark is cleared before ActionTask and the late-load report,
                        // so neither still sees the rate as pending.
                        loader.pendingTasks.remove("currency");
                        new ActionTask(loader, success, currencyCode).run();
                        // the late loads that ended while the rate was pending are reported now
                        loader.sendLateLoadedEvent(-1);
                    }
                });
            }
        });
    }
}
