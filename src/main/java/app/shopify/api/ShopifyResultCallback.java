/*
 * Hands a query result to the main thread as a ResultDeliveryTask, carrying along the realm list,
 * activity, listing config and filter callback. The constructor that was used fixes the mode. One
 * overload keeps an l7_2 query with a List payload (mode 0); the other keeps an f2_2 query with a
 * collection id (mode 1). onResult casts the query and the payload back to the types that match
 * its mode.
 */
package app.shopify.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import app.checkout.SearchFilterCallback;
import java.util.List;
import model.ListingConfig;

public final class ShopifyResultCallback implements ResultCallback {
    /**
     * The constructor sets mode, query and payload together, and the casts in onResult depend on
     * them matching.
     */
    public final int mode;
    public final io.realm.x0_2 realmList;
    public final Object query;
    public final Activity activity;
    public final Object payload;
    public final SearchFilterCallback filterCallback;
    public final ListingConfig listingConfig;

    public ShopifyResultCallback(io.realm.x0_2 realmList, com.shopify.buy3.b_2.f2_2 query, Activity activity, String collectionId, SearchFilterCallback searchFilterCallback, ListingConfig listingConfig) {
        this.mode = 1;
        this.realmList = realmList;
        this.query = query;
        this.activity = activity;
        this.payload = collectionId;
        this.filterCallback = searchFilterCallback;
        this.listingConfig = listingConfig;
    }

    public ShopifyResultCallback(io.realm.x0_2 realmList, com.shopify.buy3.b_2.l7_2 query, Activity activity, List list, ListingConfig listingConfig, SearchFilterCallback searchFilterCallback) {
        this.mode = 0;
        this.realmList = realmList;
        this.query = query;
        this.activity = activity;
        this.payload = list;
        this.listingConfig = listingConfig;
        this.filterCallback = searchFilterCallback;
    }

    @Override
    public final void onResult(boolean success, Object[] objects) {
        switch (this.mode) {
            case 0:
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ResultDeliveryTask(success, objects, this.realmList, (com.shopify.buy3.b_2.l7_2) this.query, this.activity, (List) this.payload, this.listingConfig, this.filterCallback));
                return;
            default:
                Handler handler2 = new Handler(Looper.getMainLooper());
                // The two ResultDeliveryTask constructors differ in argument order as well as in
                // types, so the listing config and the filter callback swap places between the
                // branches.
                handler2.post(new ResultDeliveryTask(success, objects, this.realmList, (com.shopify.buy3.b_2.f2_2) this.query, this.activity, (String) this.payload, this.filterCallback, this.listingConfig));
                return;
        }
    }
}
