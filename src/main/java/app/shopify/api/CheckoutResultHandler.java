/*
 * Turns the outcome of a storefront query into a boolean, plus an optional payload, for an
 * OperationCallback, choosing how to parse by the type field. Every branch except type 3 treats as
 * a failure any result that is not a QuerySuccess, and any success whose response has errors. It
 * reports those through ErrorReporter with the client and an operation name, then calls
 * onComplete. Type 2 also stores the fetched checkout on the application instance, and type 3
 * hands the result to a task on the main thread instead of handling it inline. invoke always
 * returns Unit.INSTANCE, so callers learn the outcome only through the callback.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrito.BelritoApplication;
import com.belrito.base.util.CommonUtils;
import com.shopify.buy3.b_2.d8_2;
import com.shopify.buy3.b_2.d9_2;
import com.shopify.buy3.b_2.e8_2;
import com.shopify.buy3.b_2.g5_2;
import com.shopify.buy3.b_2.h5_2;
import com.shopify.buy3.b_2.i5_2;
import com.shopify.buy3.b_2.m6_2;
import com.shopify.buy3.b_2.x0_2;

import java.util.ArrayList;

import graphql.ResponseError;
import graphql.ResponseObject;
import app.util.date.QueryResponse;
import app.util.date.QueryResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 so one object can serve as a one-argument function. The three fields, fixed
 * at construction, decide everything it does.
 */
public final class CheckoutResultHandler implements Function1 {

    /**
     * Values 0 to 5 pick a named case; every other value runs the default branch, which parses
     * customer addresses.
     */
    public final int type;
    public final OperationCallback callback;

    /**
     * Passed to every error report together with the failing result, and to the task posted for
     * type 3.
     */
    public final e8_2 client;

    // type selects which storefront query result is being handled
    @Override
    public final Object invoke(Object argument) {
        switch (type) {
            case 0: {
                // Checks whether the checkout is complete. The callback gets true only when the
                // checkout object exists and its orderStatusUrl is non-empty. For example, a
                // present checkout with an empty orderStatusUrl yields false.
                QueryResult result = (QueryResult) argument;
                if (result instanceof QueryResult.QuerySuccess) {
                    QueryResult.QuerySuccess success = (QueryResult.QuerySuccess) result;
                    QueryResponse response = success.response;
                    if (response.hasErrors) {
                        // A response with errors is reported and completes with false without any
                        // message, unlike the address, order and shop branches, which pass the
                        // first error's text.
                        ErrorReporter.reportQueryError(client, result, "Shopify","isCheckoutComplete",null);
                        callback.onComplete(false);
                    } else {
                        ResponseObject data = response.data;
                        // A response with no errors but no checkout still completes with false,
                        // and unlike the error paths it is not reported.
                        if (data != null && ((d8_2) data).q() != null) {
                            ResponseObject checkoutData = (x0_2) ((d8_2) success.response.data).q();
                            if (checkoutData != null && !TextUtils.isEmpty((String) checkoutData.get("orderStatusUrl"))) {
                                callback.onComplete(true);
                            } else {
                                callback.onComplete(false);
                            }
                        } else {
                            callback.onComplete(false);
                        }
                    }
                }
                else {
                    ErrorReporter.reportQueryError(client, result, "Shopify","isCheckoutComplete",null);
                    callback.onComplete(false);
                }
                return Unit.INSTANCE;
            }

            case 1:{
                QueryResult result = (QueryResult) argument;
                if (result instanceof QueryResult.QuerySuccess) {
                    try{

                    if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                        ErrorReporter.reportQueryError(client, result, "Shopify","getCustomerDefaultAddress",null);
                        // Only the first error's message is passed on. If the errors list were
                        // empty, get(0) would throw, and the catch below would report it instead.
                        callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) result).response.errors.get(0)).message);

                    } else {


                        // The customer's defaultAddress wins. When it is null, the node of the
                        // first address edge is used, so a customer with no default and three
                        // saved addresses gets the first of the three.
                        g5_2 defaultAddressCustomers = (g5_2)((d8_2) ((QueryResult.QuerySuccess) result).response.data).o().get("defaultAddress");
                        if (defaultAddressCustomers != null) {
                            callback.onComplete(true, defaultAddressCustomers);
                        } else {
                            h5_2 addresses = (h5_2)((d8_2) ((QueryResult.QuerySuccess) result).response.data).o().get("addresses");
                            if (addresses!=null && !(addresses.n().isEmpty())){
                                g5_2 defaultAddressCustomer = (g5_2)((i5_2) addresses.n().get(0)).get("node");
                                callback.onComplete(true,defaultAddressCustomer);
                            }
                            else{
                                ErrorReporter.reportQueryError(client, result, "Shopify","getCustomerDefaultAddress",null);
                                // With neither a default nor any saved address, the callback still
                                // gets a payload: a one-element array holding null.
                                callback.onComplete(false, new Object[]{null});
                            }
                        }
                    }
                    }catch (Exception e){
                        ErrorReporter.reportQueryError(client, result, "Shopify","getCustomerDefaultAddress",null);
                        callback.onComplete(false);
                    }

                } else {
                    ErrorReporter.reportQueryError(client, result, "Shopify","getCustomerDefaultAddress",null);
                    // Non-success results are cast to QueryFailure so that the callback gets the
                    // error's message.
                    callback.onComplete(false, ((QueryResult.QueryFailure) result).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 2:{

                QueryResult result = (QueryResult) argument;
                if (result instanceof QueryResult.QuerySuccess) {
                    QueryResult.QuerySuccess success = (QueryResult.QuerySuccess) result;
                    QueryResponse response = success.response;
                    if (response.hasErrors) {
                        ErrorReporter.reportQueryError(client, result, "Shopify","getCheckoutById",null);
                        // Every failure path in this branch calls handleCheckoutError before the
                        // callback. This happens whether the query failed outright, returned
                        // errors or returned no checkout. This branch has no try/catch around the
                        // casts.
                        CommonUtils.handleCheckoutError();
                        callback.onComplete(false);
                    } else {
                        ResponseObject data = response.data;
                        if (data != null && ((d8_2) data).q() != null) {
                            x0_2 checkoutData = (x0_2) ((d8_2) success.response.data).q();
                            // Stored on the application before onComplete(true), so code run from
                            // the callback can read the new checkout there.
                            BelritoApplication.instance.currentCheckout = checkoutData;
                            callback.onComplete(true);
                        } else {
                            ErrorReporter.reportQueryError(client, result, "Shopify","getCheckoutById",null);
                            CommonUtils.handleCheckoutError();
                            callback.onComplete(false);
                        }
                    }
                } else {
                    ErrorReporter.reportQueryError(client, result, "Shopify","getCheckoutById",null);
                    CommonUtils.handleCheckoutError();
                    callback.onComplete(false);
                }
                return Unit.INSTANCE;
            }
            case 3:{
                QueryResult result = (QueryResult) argument;
                // The result is not inspected here. It is passed, with the callback and client, to
                // a task posted to the main looper, so the handling runs later on the UI thread
                // and invoke returns at once.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable task = new com.facebook.login.b_2(result, callback, client);
                mainHandler.post(task);
                return Unit.INSTANCE;
            }

            case 4:{
                QueryResult result = (QueryResult) argument;
                if (result instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) result).response.hasErrors){
                            ErrorReporter.reportQueryError(client,result, "Shopify","getCustomerOrders",null);
                            callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) result).response.errors.get(0)).message);
                        }
                        else {
                            // orders is passed on without a null check, so a missing orders object
                            // still completes with true and a null payload.
                            m6_2 orders = (m6_2) ((d8_2) ((QueryResult.QuerySuccess) result).response.data).o().get("orders");
                            callback.onComplete(true, orders);
                        }
                    } catch (Exception e) {
                        ErrorReporter.reportQueryError(client,result, "Shopify","getCustomerOrders",null);
                        callback.onComplete(false);
                    }
            }
                else {
                    ErrorReporter.reportQueryError(client,result, "Shopify","getCustomerOrders",null);
                    callback.onComplete(false, ((QueryResult.QueryFailure) result).error.getMessage());
                }
                return Unit.INSTANCE;
            }

            case 5: {
                QueryResult result = (QueryResult) argument;
                    if (result instanceof QueryResult.QuerySuccess){
                        try{
                            if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                                ErrorReporter.reportQueryError(client,result, "Shopify", "getShippingCountries",null);
                                callback.onComplete(false,((ResponseError) ((QueryResult.QuerySuccess) result).response.errors.get(0)).message);
                            } else {
                            // shop is read straight off the data object, rather than through o()
                            // as the address and order branches do.
                            d9_2 shop = (d9_2) ((d8_2) ((QueryResult.QuerySuccess) result).response.data).get("shop");
                            callback.onComplete(true, shop);
                        }
                    } catch (Exception e){
                            ErrorReporter.reportQueryError(client,result, "Shopify","getShippingCountries",null);
                            callback.onComplete(false);
                    }
                }
                else{
                        ErrorReporter.reportQueryError(client,result, "Shopify","getShippingCountries",null);
                        callback.onComplete(false,((QueryResult.QueryFailure) result).error.getMessage() );
                }
                return Unit.INSTANCE;
                }

            default: {
                QueryResult result = (QueryResult) argument;
                if (result instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                            ErrorReporter.reportQueryError(client, result, "Shopify","getCustomerAddresses",null);
                            callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) result).response.errors.get(0)).message);
                        } else {
                            h5_2 addresses = (h5_2) ((d8_2)((QueryResult.QuerySuccess) result).response.data).o().get("addresses");
                            // Each address edge contributes its node in edge order. An empty edge
                            // list completes with true and an empty list, while a null addresses
                            // object is reported as a failure.
                            ArrayList<g5_2> addressList = new ArrayList<>();
                            if (addresses !=null) {

                            for (i5_2 addressEdge : addresses.n()) {
                                addressList.add((g5_2) addressEdge.get(
                                        "node"));
                            }
                            callback.onComplete(true, addressList);}
                            else{
                                ErrorReporter.reportQueryError(client, result, "Shopify","getCustomerAddresses",null);
                                callback.onComplete(false, new Object[]{null});
                            }
                        }
                    } catch (Exception e) {
                        ErrorReporter.reportQueryError(client, result, "Shopify","getCustomerAddresses",null);
                        callback.onComplete(false);
                    }
                } else {
                    ErrorReporter.reportQueryError(client, result, "Shopify","getCustomerAddresses",null);
                    callback.onComplete(false, ((QueryResult.QueryFailure) result).error.getMessage());
                }
                return Unit.INSTANCE;
            }
        }
    }



    /**
     * Fixes type to 3, so this handler always hands off to the main-thread task.
     */
    public CheckoutResultHandler(OperationCallback callback, e8_2 client) {
        this.type=3;
        this.callback = callback;
        this.client = client;
    }

    /**
     * Takes the branch selector explicitly; see type for the values it accepts.
     */
    public CheckoutResultHandler(e8_2 client, OperationCallback callback, int type) {
        this.type=type;
        this.client = client;
        this.callback = callback;
    }


}
