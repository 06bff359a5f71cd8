package app.checkout;

import app.model.AppConfig;
import app.model.ShippingRequest;
import app.model.ShopConfig;
import io.realm.n0_2;

/** The cached session data the checkout screens read (see {@link CacheHelper}): the customer, the shop and the app config. */
public final class AppSession {
    /**
     * Only static forwarders to CacheHelper, so no instances are made.
     */
    private AppSession() {
    }

    public static ShippingRequest getShippingRequest(n0_2 realm) {
        return CacheHelper.getShippingRequest(realm);
    }

    /**
     * Returns the cached ShopConfig row, read through CacheHelper.getShopConfig; nothing is kept
     * here.
     */
    public static ShopConfig getShopInfo(n0_2 realm) {
        return CacheHelper.getShopConfig(realm);
    }

    public static AppConfig getAppConfig(n0_2 realm) {
        return CacheHelper.getAppConfig(realm);
    }
}
