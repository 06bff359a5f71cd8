/*
 * Handles Shopify checkout mutation results, with kind picking the branch. Kinds 0 and 2 only
 * repost the raw result to the main looper inside an AccessTokenRenewTask, in modes 0 and 1. Kind
 * 1 handles a "checkoutLineItemsReplace" result and any other kind a "checkoutCreate" result. Each
 * of these logs failures through ErrorLogger under its operation name and reports user errors with
 * the out-of-stock message. On success it stores the returned checkout in
 * BelritoApplication.instance and sets its discount state before reporting true.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import com.belrito.BelritoApplication;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.BelritoUtils;

import app.util.date.QueryResult;

import graphql.ResponseError;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutCallback implements Function1 {

    /**
     * 0 and 2 post an AccessTokenRenewTask, 1 replaces line items, every other value creates a
     * checkout.
     */
    public final int kind;

    public final ResultCallback callback;

    /**
     * The request that produced the result; passed to the renew tasks and logged with every
     * ErrorLogger entry.
     */
    public final com.shopify.buy3.b_2.f6_2 request;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                QueryResult result = (QueryResult) obj;
                // No result checking happens here; the posted task receives the raw result, the
                // callback, the request and mode 0.
                new Handler(Looper.getMainLooper()).post(
                        new AccessTokenRenewTask(result, callback, request, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                QueryResult result = (QueryResult) obj;

                if (result instanceof QueryResult.QuerySuccess) {
                    try {
                        // A response with errors fails with no message, unlike the create branch,
                        // which passes the first error's message.
                        if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                            ErrorLogger.log(
                                    request, result, "Shopify", "updateLineItems", null);

                            callback.onResult(false);
                        }
                        else if (
                                !((List) ((com.shopify.buy3.b_2.y1_2)
                                        ((com.shopify.buy3.b_2.e6_2)
                                                (
                                                        (QueryResult.QuerySuccess) result)
                                                        .response.data)
                                        .e("checkoutLineItemsReplace"))
                                        .e("userErrors")).isEmpty()) {
                            // A non-empty userErrors list is reported as the out-of-stock message
                            // from resources, whatever the individual errors say.
                            ErrorLogger.log(
                                    request, result, "Shopify", "updateLineItems", null);

                            callback.onResult(false,
                                    BelritoApplication.instance.getResources()
                                            .getString(res.StringIds.basket_out_of_stock_content));
                        }
                        else {
                            // Reached only when userErrors is empty; a missing payload or checkout
                            // throws here or below and ends in the logged false of the catch.
                            com.shopify.buy3.b_2.x0_2 checkout = (com.shopify.buy3.b_2.x0_2)
                                    ((com.shopify.buy3.b_2.y1_2)
                                            ((com.shopify.buy3.b_2.e6_2)
                                                    (
                                                            (QueryResult.QuerySuccess) result)
                                                            .response.data)
                                            .e("checkoutLineItemsReplace"))
                                            .e("checkout");

                            // The checkout is stored before the callback fires, so code run from
                            // onResult(true) reads the updated checkout.
                            BelritoApplication.instance.checkout = checkout;

                            // Discount state is recomputed only when the list reached through
                            // q().n() is non-null and non-empty; otherwise hasDiscount is cleared
                            // so a flag from an earlier checkout does not remain.
                            if (checkout.q().n() != null &&
                                    checkout.q().n().size() > 0) {
                                ShopifyRequests.updateDiscountState(checkout);
                            }
                            else {
                                BelritoApplication.instance.hasDiscount = false;
                            }
                            callback.onResult(true);
                        }
                    }
                    catch (Exception exception) {
                        ErrorLogger.log(request, result, "Shopify", "updateLineItems", null);

                        callback.onResult(false);
                    }
                }
                else {
                    ErrorLogger.log(request, result, "Shopify", "updateLineItems", null);

                    callback.onResult(false);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                QueryResult result = (QueryResult) obj;
                // Same as kind 0, but the renew task runs in mode 1.
                new Handler(Looper.getMainLooper()).post(new AccessTokenRenewTask(result, callback, request, 1));
                return Unit.INSTANCE;
            }
            default: {
                QueryResult result = (QueryResult) obj;

                if (!(result instanceof QueryResult.QuerySuccess)) {
                    // Checkout Failed with error
                    ErrorLogger.log(
                            request, result, "Shopify", "createCheckout", null);

                    // Any non-success result is cast to QueryFailure, so results must be one of
                    // these two types; the failure's exception message goes to the caller.
                    callback.onResult(false,
                            ((QueryResult.QueryFailure) result).error.getMessage());
                }
                else {
                    try {
                        if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                            ErrorLogger.log(
                                    request, result, "Shopify", "createCheckout", null);

                            // Only the first error's message is passed on; an empty errors list
                            // would throw here and end in the catch below.
                            ResponseError errorEntry = (ResponseError)
                                    ((QueryResult.QuerySuccess) result).response.errors.get(0);

                            callback.onResult(false, errorEntry.message);
                        }
                        else if (
                                !((List) ((com.shopify.buy3.b_2.g1_2)
                                        ((com.shopify.buy3.b_2.e6_2)
                                                (
                                                        (QueryResult.QuerySuccess) result)
                                                        .response.data)
                                        .e("checkoutCreate"))
                                        .e("checkoutUserErrors")).isEmpty()) {
                            ErrorLogger.log(
                                    request, result, "Shopify", "createCheckout", null);

                            // Uses the "checkoutCreate" payload's "checkoutUserErrors" list, not
                            // "userErrors" as in the replace branch, but reports the same
                            // out-of-stock message.
                            callback.onResult(false,
                                    BelritoApplication.instance.getResources()
                                            .getString(res.StringIds.basket_out_of_stock_content));
                        }
                        else {
                            com.shopify.buy3.b_2.x0_2 checkout = (com.shopify.buy3.b_2.x0_2)
                                    ((com.shopify.buy3.b_2.g1_2)
                                            ((com.shopify.buy3.b_2.e6_2)
                                                    (
                                                            (QueryResult.QuerySuccess) result)
                                                            .response.data)
                                            .e("checkoutCreate"))
                                            .e("checkout");

                            // The creation is logged to analytics before the checkout is stored,
                            // with the extracted checkout id, the size of the list reached through
                            // r().n(), and values from A() turned into text and formatted as
                            // currency.
                            AnalyticsManager.getInstance().logCheckoutCreated(
                                    BelritoUtils.extractId(checkout.getId()),
                                    checkout.r().n().size(),
                                    checkout.A().o().toString(),
                                    BelritoUtils.formatCurrency(checkout.A().n())
                            );

                            BelritoApplication.instance.checkout = checkout;

                            if (checkout.q().n() != null &&
                                    checkout.q().n().size() > 0) {
                                ShopifyRequests.updateDiscountState(checkout);
                            }
                            else {
                                BelritoApplication.instance.hasDiscount = false;
                            }
                            callback.onResult(true);
                        }
                    }
                    catch (Exception e) {
                        ErrorLogger.log(request, result, "Shopify", "createCheckout", null);

                        // Unlike the replace branch, exceptions here pass their message to the
                        // caller.
                        callback.onResult(false, e.getMessage());
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Both constructors set the same three fields and differ only in parameter order.
     */
    public CheckoutCallback(
            ResultCallback callback,
            com.shopify.buy3.b_2.f6_2 request,
            int kind
    ) {
        this.kind = kind;
        this.callback = callback;
        this.request = request;
    }

    public CheckoutCallback(
            com.shopify.buy3.b_2.f6_2 request,
            ResultCallback callback,
            int kind
    ) {
        this.kind = kind;
        this.request = request;
        this.callback = callback;
    }
}
