/*
 * Handles the basket screen's checkout steps on the UI thread, with the mode fixed by which
 * constructor is used. Mode 0 either offers a stock update when the call returned changed
 * quantities, or disables the checkout controls, logs analytics and tracking, and then goes on.
 * With no cached shipping request it starts checkout at once; otherwise it enqueues a storefront
 * mutation with a CheckoutCallback that wraps a BasketCallback. Mode 1 hides the progress view and
 * either starts checkout or re-enables the controls and shows a warning. Both modes change views
 * on the basket activity, so run must execute on the UI thread.
 */
package app.callbacks;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.model.TrackingEvent;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.CacheManager;
import com.belrito.base.util.BelritoUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

import analytics.CheckoutProperties;
import tracking.CustomerProperties;
import app.events.EventTracker;
import app.checkout.AlertDialogHelper;
import app.checkout.CacheHelper;
import app.graphql.StorefrontQuery;
import app.shopify.api.CheckoutCallback;
import app.shopify.api.ServiceLogger;
import basket.StockUpdateAction;
import graph.GraphCall;
import graph.RealGraphCall;
import io.realm.Realm;
import models.Integration;
import models.SelectedOption;
import app.model.ShippingRequest;
import app.model.Variant;
import resources.StringIds;

public final class BasketCheckoutTask implements Runnable {
    /**
     * In mode 0 with success, args[0] must be a HashMap from variant id to the quantity reported
     * for it. In mode 1, args[0], when present and non-null, is the error text to show.
     */
    public final Object[] args;
    public final int mode;
    public final boolean success;
    /**
     * Chooses web or native checkout, both for the analytics label and for startCheckout.
     */
    public final boolean webCheckout;
    public final CommonBasketActivity.CheckoutCallback activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                activity.basketActivity.progressLayout.setVisibility(View.GONE);
                String empty = "";
                // The stock-update branch needs success and at least one argument. Any other
                // result, including success with null or empty args, goes on toward checkout.
                if (success && args != null && args.length > 0) {
                    // Summary of the changed quantities; it is built but not shown.
                    String summary = "";
                    // A cached variant's title is joined with each selected option value, so
                    // "Shirt" with Red and M gives "Shirt/Red/M". A variant missing from the cache
                    // gives an empty title.
                    for (String variantId : (Set<String>) ((HashMap) args[0]).keySet()) {
                        Variant variant = CacheHelper.getVariantById(Realm.b0(), variantId);
                        String title;
                        if (variant != null) {
                            title = variant.getTitle();
                            Iterator iterator = variant.getSelectedOptions().iterator();
                            while (iterator.hasNext()) {
                                title = title + "/" + ((SelectedOption) iterator.next()).getValue();
                            }
                        } else {
                            title = "";
                        }
                        // Each line reads title : old quantity -> new quantity, such as
                        // "Shirt/Red/M : 3 -> 1". The old quantity comes from the app's basket
                        // items and prints as "null" when the variant is not among them.
                        summary = summary + title + " : " + String.valueOf(BelritoApplication.instance.getBasketItems().get(variantId)) + " -> " + ((HashMap) args[0]).get(variantId) + "\n";
                    }
                    // The dialog's StockUpdateAction is built from the callback and the same args,
                    // so the reported quantities travel on to it.
                    new AlertDialogHelper(activity.basketActivity).showOutOfStockDialog(new StockUpdateAction(activity, args));
                } else {
                    // The controls stay disabled from here on; only the failure branch of mode 1
                    // turns them back on.
                    activity.basketActivity.checkoutButton.setEnabled(false);
                    activity.basketActivity.checkoutLayout.setEnabled(false);
                    CacheManager cacheManager = CacheManager.getInstance();
                    String checkoutType;
                    if (webCheckout) {
                        checkoutType = "Web_Checkout";
                    } else {
                        checkoutType = "Native";
                    }
                    float total = (float) activity.basketActivity.totalPrice;
                    com.shopify.buy3.b_2.x0_2 checkout = BelritoApplication.instance.checkout;
                    AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
                    Float boxedTotal = total;
                    Float amount = boxedTotal == null ? Float.valueOf(0.0F) : boxedTotal;
                    // Reuses the analytics manager's current event object, overwriting its type,
                    // source, label and value before logging it.
                    TrackingEvent event = analyticsManager.currentEvent;
                    event.type = TrackingEvent.EventType.CHECKOUT_TYPE.toString();
                    event.source = TrackingEvent.EventSource.BASKET.toString();
                    event.label = checkoutType;
                    event.value = amount;
                    analyticsManager.logEvent(event);
                    // When tracking is enabled, a "Checkout Created" event carries customer
                    // properties and properties built from the app's current checkout. If building
                    // it throws, null is handed to encode instead.
                    if (Integration.isTrackingEnabled()) {
                        JSONObject object;
                        try {
                            object = EventTracker.createEvent("Checkout Created");
                            object.put("customer_properties", EventTracker.toJson(new CustomerProperties()));
                            object.put("properties", EventTracker.toJson(new CheckoutProperties(checkout)));
                        } catch (Exception ex) {
                            object = null;
                        }
                        EventTracker.send(EventTracker.encode(object));
                    }
                    AnalyticsManager.getInstance().setCheckoutType(checkoutType);
                    ShippingRequest request = CacheHelper.getShippingRequest(Realm.b0());
                    // A missing request or a null id counts as the empty string. Only a cached
                    // request with a non-empty id goes through the mutation; otherwise checkout
                    // starts immediately with no progress view.
                    if (!TextUtils.isEmpty((request != null && request.getId() != null) ? request.getId() : empty)) {
                        activity.basketActivity.progressLayout.setVisibility(View.VISIBLE);
                        BasketCallback basketCallback = new BasketCallback(activity, webCheckout);
                        String token = CacheHelper.getShippingRequest(Realm.b0()).getToken();
                        // The mutation needs both a non-empty token from the cached shipping
                        // request and a current checkout. If either is missing, the error is
                        // logged and the BasketCallback is told of failure at once, with an empty
                        // argument array.
                        if (!TextUtils.isEmpty(token) && BelritoApplication.instance.checkout != null) {
                            // Builds the mutation from the current checkout id and a
                            // StorefrontQuery on the token, then enqueues it on the graph client.
                            // The CheckoutCallback is given the BasketCallback to report to.
                            com.shopify.buy3.b_2.f6_2 mutation = com.shopify.buy3.b_2.a(BelritoUtils.getCheckoutId(), new StorefrontQuery(token, 6));
                            GraphCall call = BelritoApplication.instance.getGraphClient().mutateGraph(mutation);
                            CheckoutCallback checkoutCallback = new CheckoutCallback(basketCallback, mutation, 2);
                            ((RealGraphCall) call).enqueue(checkoutCallback);
                        } else {
                            ServiceLogger.logError("token is empty or checkout is null", "didn't call service", "Shopify", "checkoutCustomerAssociateV2", null);
                            basketCallback.onResult(false, new Object[0]);
                        }
                    } else {
                        CommonBasketActivity.startCheckout(activity.basketActivity, webCheckout);
                    }
                }
                break;
            }
            case 1: {
                // The progress view is hidden whatever the outcome; on failure the controls
                // disabled in mode 0 are re-enabled.
                activity.basketActivity.progressLayout.setVisibility(View.GONE);
                if (success) {
                    CommonBasketActivity.startCheckout(activity.basketActivity, webCheckout);
                } else {
                    activity.basketActivity.checkoutButton.setEnabled(true);
                    activity.basketActivity.checkoutLayout.setEnabled(true);
                    Activity basketActivity = activity.basketActivity;
                    // The warning shows args[0] as text when it is present and non-null, else the
                    // generic error string, with an OK button, a null action and false as the last
                    // flag.
                    new AlertDialogHelper(basketActivity).showWarningDialog(args != null && args.length > 0 && args[0] != null ? String.valueOf(args[0]) : basketActivity.getString(StringIds.ann_error_has_occured), activity.basketActivity.getString(StringIds.button_title_ok), null, false);
                }
                break;
            }
        }
    }

    /**
     * Mode 0 constructor. It differs from the mode 1 one only in argument order: args comes before
     * webCheckout here.
     */
    public BasketCheckoutTask(CommonBasketActivity.CheckoutCallback activity, boolean success, Object[] args, boolean webCheckout) {
        this.mode = 0;
        this.activity = activity;
        this.success = success;
        this.args = args;
        this.webCheckout = webCheckout;
    }

    /**
     * Mode 1 constructor, with webCheckout before args.
     */
    public BasketCheckoutTask(CommonBasketActivity.CheckoutCallback activity, boolean success, boolean webCheckout, Object[] args) {
        this.mode = 1;
        this.activity = activity;
        this.success = success;
        this.webCheckout = webCheckout;
        this.args = args;
    }
}
