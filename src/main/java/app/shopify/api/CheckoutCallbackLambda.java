/*
 * One Function1 class serving as three different result handlers, picked by the kind field that
 * each constructor sets, with target and arg holding that kind's captured objects. Kinds 0 and 1
 * parse a QueryResult and report to an OperationCallback. They separate a failed query, a response
 * carrying GraphQL errors, and a payload that is present but unusable. In those two kinds every
 * failure path first logs through ErrorLogger under a fixed operation label. Kind 2 does no
 * parsing and only moves the result to the main thread.
 */
package app.shopify.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import app.util.date.QueryResult;
import graphql.ResponseError;
import graphql.ResponseObject;
import graphsupport.AddressInput;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutCallbackLambda implements Function1 {
    /**
     * Set only by the constructors: 0 for (callback, context), 1 for (address, callback), 2 for
     * (loader, query).
     */
    public final int kind;
    public final Object target;
    public final Object arg;


    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                OperationCallback callback = (OperationCallback) this.target;
                Context context = (Context) this.arg;
                QueryResult result = (QueryResult) p1;

                if (result instanceof QueryResult.QuerySuccess) {
                    try {
                        // When the response carries GraphQL errors, only the first error's message
                        // reaches the callback.
                        if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                            // The request written to the log is rebuilt with buildCartQuery()
                            // rather than read from the result.
                            ErrorLogger.log(ShopifyRequests.buildCartQuery(), result, "Shopify", "availableShippingRates", null);
                            callback.onResult(false, ((ResponseError) ((QueryResult.QuerySuccess) result).response.errors.get(0)).message);
                        } else {
                            com.shopify.buy3.b_2.x0_2 checkout = (com.shopify.buy3.b_2.x0_2)
                                    ((com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) result).response.data).q();
                            // updateDiscountState runs on the parsed checkout before the emptiness
                            // test, so it also runs when the call then reports failure.
                            ShopifyRequests.updateDiscountState(checkout);
                            // A null o() or an empty o().n() counts as failure, reported with the
                            // localized no-shipping string read from the captured Context.
                            if (checkout.o() == null || checkout.o().n().isEmpty()) {
                                ErrorLogger.log(ShopifyRequests.buildCartQuery(), result, "Shopify", "availableShippingRates", null);
                                callback.onResult(false, context.getString(res.StringIds.application_alert_message_checkout_no_shipping));
                                return Unit.INSTANCE;
                            }
                            // On success the callback receives the o().n() list itself as its
                            // payload.
                            callback.onResult(true, checkout.o().n());
                        }
                    } catch (Exception e) {
                        // Any exception while casting or reading the response, such as an empty
                        // errors list, ends in a failure callback that carries no message.
                        ErrorLogger.log(ShopifyRequests.buildCartQuery(), result, "Shopify", "availableShippingRates", null);
                        callback.onResult(false);
                    }
                } else {
                    ErrorLogger.log(ShopifyRequests.buildCartQuery(), result, "Shopify", "availableShippingRates", null);
                    callback.onResult(false, ((QueryResult.QueryFailure) result).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AddressInput address = (AddressInput) this.arg;
                OperationCallback callback = (OperationCallback) this.target;
                QueryResult result = (QueryResult) p1;

                if (result instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                            // The logged request is rebuilt from the captured address with
                            // buildProductQuery.
                            ErrorLogger.log(ShopifyRequests.buildProductQuery(address), result, "Shopify", "completeOrderPayment", null);
                            callback.onResult(false, ((ResponseError) ((QueryResult.QuerySuccess) result).response.errors.get(0)).message);
                        } else {
                            ResponseObject payment = (com.shopify.buy3.b_2.c7_2)
                                    ((com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) result).response.data).q();
                            // The payment's errorMessage field decides the outcome: null or empty
                            // yields plain success with no payload, and any other text is the
                            // failure message.
                            if (TextUtils.isEmpty((String) payment.e("errorMessage"))) {
                                callback.onResult(true);
                            } else {
                                ErrorLogger.log(ShopifyRequests.buildProductQuery(address), result, "Shopify", "completeOrderPayment", null);
                                callback.onResult(false, (String) payment.e("errorMessage"));
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(ShopifyRequests.buildProductQuery(address), result, "Shopify", "completeOrderPayment", null);
                        callback.onResult(false);
                    }
                } else {
                    ErrorLogger.log(ShopifyRequests.buildProductQuery(address), result, "Shopify", "completeOrderPayment", null);
                    callback.onResult(false, ((QueryResult.QueryFailure) result).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            // Kind 2 hands the raw result to the main thread. The loader and query are passed
            // along unchanged.
            default: {
                AppConfigLoader loader = (AppConfigLoader) this.target;
                com.shopify.buy3.b_2.e8_2 query = (com.shopify.buy3.b_2.e8_2) this.arg;
                QueryResult result = (QueryResult) p1;
                // invoke() returns before the posted runnable runs, since it is only queued on the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new com.facebook.login.b_2(loader, result, query));
                return Unit.INSTANCE;
            }
        }
    }

    public CheckoutCallbackLambda(OperationCallback callback, Context context) {
        this.kind = 0;
        this.target = callback;
        this.arg = context;
    }

    /**
     * The parameter order is reversed compared with kind 0: address first, callback second.
     */
    public CheckoutCallbackLambda(AddressInput address, OperationCallback callback) {
        this.kind = 1;
        this.arg = address;
        this.target = callback;
    }

    public CheckoutCallbackLambda(AppConfigLoader loader, com.shopify.buy3.b_2.e8_2 query) {
        this.kind = 2;
        this.target = loader;
        this.arg = query;
    }
}
