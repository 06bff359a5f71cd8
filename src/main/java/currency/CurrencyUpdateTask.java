package currency;

import app.checkout.CategoryLookupCallback;
import app.shopify.api.AppConfigLoader;

/** A currency was chosen for the customer's country: its rate is fetched, then home opens (whether or not the rate came). */
public class CurrencyUpdateTask implements Runnable {
    public final AppConfigLoader loader;
    public final String currencyCode;

    public CurrencyUpdateTask(AppConfigLoader loader, String currencyCode) {
        this.loader = loader;
        this.currencyCode = currencyCode;
    }

    @Override
    public void run() {
        AppConfigLoader.fetchCurrencyRate(new CategoryLookupCallback() {
            @Override
            public void onComplete(boolean success) {
                loader.launchHome();
            }
        });
    }
}
