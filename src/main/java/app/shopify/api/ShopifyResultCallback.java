package app.shopify.api;

/**
 * Posts a ResultDeliveryTask to the main thread; mode records which constructor ran and therefore
 * how query and payload must be cast back.
 */
public final class ShopifyResultCallback implements ResultCallback {
    public final int mode;
    public final io.realm.x0_2 realmList;
    public final java.lang.Object query;
    public final android.app.Activity activity;
    public final java.lang.Object payload;
    public final app.checkout.SearchFilterCallback filterCallback;
    public final model.ListingConfig listingConfig;

    /**
     * Mode 1 expects a String payload and an f2_2 query.
     */
    public ShopifyResultCallback(io.realm.x0_2 realmList, com.shopify.buy3.b_2.f2_2 query, android.app.Activity activity, java.lang.String str, app.checkout.SearchFilterCallback searchFilterCallback, model.ListingConfig listingConfig) {
        this.mode = 1;
        this.realmList = realmList;
        this.query = query;
        this.activity = activity;
        this.payload = str;
        this.filterCallback = searchFilterCallback;
        this.listingConfig = listingConfig;
    }

    /**
     * Mode 0 expects a List payload and an l7_2 query; the differing argument order is what tells
     * the overloads apart.
     */
    public ShopifyResultCallback(io.realm.x0_2 realmList, com.shopify.buy3.b_2.l7_2 query, android.app.Activity activity, java.util.List list, model.ListingConfig listingConfig, app.checkout.SearchFilterCallback searchFilterCallback) {
        this.mode = 0;
        this.realmList = realmList;
        this.query = query;
        this.activity = activity;
        this.payload = list;
        this.listingConfig = listingConfig;
        this.filterCallback = searchFilterCallback;
    }

    @Override
    public final void onResult(boolean success, java.lang.Object[] objects) {
        switch (this.mode) {
            case 0:
                android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                // These casts are valid only because the constructor that set mode 0 stored
                // exactly these types.
                handler.post(new app.shopify.api.ResultDeliveryTask(success, objects, this.realmList, (com.shopify.buy3.b_2.l7_2) this.query, this.activity, (java.util.List) this.payload, this.listingConfig, this.filterCallback));
                return;
            default:
                android.os.Handler handler2 = new android.os.Handler(android.os.Looper.getMainLooper());
                // The task argument order differs from mode 0 (filter callback before listing
                // config), matching the other task constructor.
                handler2.post(new app.shopify.api.ResultDeliveryTask(success, objects, this.realmList, (com.shopify.buy3.b_2.f2_2) this.query, this.activity, (java.lang.String) this.payload, this.filterCallback, this.listingConfig));
                return;
        }
    }
}
