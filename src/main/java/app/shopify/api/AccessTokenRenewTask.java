/*
 * Runnable that turns the result of one of two Shopify mutations into a boolean on a
 * ResultCallback, with the branch chosen by the int passed to the constructor. In mode 0 it reads
 * the renewed customer access token and its expiry from a successful response, stores them through
 * CacheHelper and reports true. In any other mode it takes the checkout from the payload and
 * stores it on the shared application instance. Non-success results are logged through ErrorLogger
 * together with the mutation and the operation name before false is reported.
 */
package app.shopify.api;

import com.belrito.BelritoApplication;
import com.shopify.buy3.b_2.c3_2;
import com.shopify.buy3.b_2.e6_2;
import com.shopify.buy3.b_2.f6_2;
import com.shopify.buy3.b_2.x0_2;
import com.shopify.buy3.b_2.x2_2;

import app.checkout.CacheHelper;
import app.util.date.QueryResult;
import graphql.ResponseObject;
import io.realm.n0_2;

import org.joda.time.DateTime;

public final class AccessTokenRenewTask implements Runnable {
    /**
     * Selects the branch in run: 0 handles the token renewal, and any other value handles the
     * checkout association.
     */
    public final int mode;
    public final QueryResult response;
    public final ResultCallback callback;
    public final f6_2 mutation;

    public AccessTokenRenewTask(QueryResult response, ResultCallback callback, f6_2 mutation, int kind) {
        this.mode = kind;
        this.response = response;
        this.callback = callback;
        this.mutation = mutation;
    }

    @Override
    public final void run() {
        switch (mode) {
            // mode 0 renews the customer access token, otherwise the checkout is associated with the customer
            case 0: {
                QueryResult result = this.response;

                // Only a QuerySuccess carries a response to read; any other result is logged and
                // reported as false in the else branch below.
                if (result instanceof QueryResult.QuerySuccess) {
                    try {
                        // GraphQL errors take precedence over data, so a response with errors
                        // reports false even when data is also present.
                        if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                            callback.onResult(false);
                        } else if (((QueryResult.QuerySuccess) result).response.data != null) {
                            ResponseObject renew = (c3_2) ((e6_2) ((QueryResult.QuerySuccess) result).response.data)
                                    .e("customerAccessTokenRenew");
                            if (renew != null) {
                                // Both the token and the expiry come from the same
                                // customerAccessToken object. A null object or a null expiry
                                // throws a NullPointerException, which the catch below turns into
                                // false.
                                String accessToken = ((x2_2) renew.get("customerAccessToken")).n();
                                DateTime expiresAt = (DateTime) ((x2_2) renew.get("customerAccessToken")).e("expiresAt");

                                // The token is persisted before the callback fires, so a listener
                                // that reacts to true finds it already in the cache.
                                CacheHelper.saveAccessToken(n0_2.b0(), accessToken, expiresAt.toDate());

                                callback.onResult(true);
                            } else {
                                callback.onResult(false);
                            }
                        } else {
                            callback.onResult(false);
                        }
                    } catch (Exception e) {
                        // An exception while reading the payload reports failure.
                        callback.onResult(false);
                    }
                } else {
                    ErrorLogger.log(mutation, result, "Shopify", "accessTokenRenew", null);
                    callback.onResult(false);
                }
                return;
            }
            default: {
                QueryResult result = this.response;

                // This branch has no try block, so an exception thrown while casting or reading a
                // success payload leaves run instead of reporting false.
                if (result instanceof QueryResult.QuerySuccess) {
                    QueryResult.QuerySuccess success = (QueryResult.QuerySuccess) result;
                    ResponseObject data = success.response.data;
                    // Any missing layer (data, payload, checkout) leaves the stored checkout
                    // unchanged and reports failure.
                    if (data != null && ((e6_2) data).p() != null
                            && (x0_2) ((e6_2) success.response.data).p().e("checkout") != null) {
                        // The payload is read again instead of reusing the checked value, and the
                        // result replaces any checkout already held by the application instance.
                        BelritoApplication.instance.checkout = (x0_2) ((e6_2) success.response.data)
                                .p().e("checkout");
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                    }
                } else {
                    ErrorLogger.log(mutation, result, "Shopify", "checkoutCustomerAssociateV2", null);
                    callback.onResult(false);
                }
                return;
            }
        }
    }
}
