/*
 * Turns the result of a Shopify GraphQL mutation into a call on an OperationCallback, with the
 * mutation chosen by the integer type fixed at construction. The instance is a Kotlin Function1:
 * invoke receives a QueryResult and switches on type. Depending on the type it handles the result
 * inline, delegates to one of four private handlers, or, for type 2, posts the work to the main
 * looper. Most branches follow one ladder: a QueryFailure reports its error message, response
 * errors report the first error's message, a non-empty user-error list reports its first entry,
 * and otherwise success is reported, often after updating the application's shared checkout or the
 * CacheManager. Failures are passed with the query and result to ErrorLogger.log under a
 * per-mutation label, and exceptions inside the ladder are caught in most branches and reported as
 * a failure with no message.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import com.belrito.BelritoApplication;
import com.belrito.base.util.CacheManager;
import com.belrito.base.util.BelritoUtils;
import com.shopify.buy3.b_2.c2_2;
import com.shopify.buy3.b_2.e2_2;
import com.shopify.buy3.b_2.e6_2;
import com.shopify.buy3.b_2.f6_2;
import com.shopify.buy3.b_2.g5_2;
import com.shopify.buy3.b_2.s3_2;
import com.shopify.buy3.b_2.t3_2;
import com.shopify.buy3.b_2.w2_2;
import com.shopify.buy3.b_2.x0_2;

import app.util.date.QueryResult;
import graphql.ResponseError;
import graphql.ResponseNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.lifecycle.Logger;

import java.util.List;
import java.util.Objects;

/**
 * Implementing Function1 lets an instance be handed over as a one-argument result callback;
 * whenever invoke returns normally it returns Unit.INSTANCE.
 */
public final class ShopifyResponseHandler implements Function1 {
    // Selects which mutation result this handler processes.
    public final int type;
    /**
     * Told the outcome through onComplete, as a bare boolean or as a boolean plus an extra value
     * such as the first error message or the success payload.
     */
    public final OperationCallback callback;
    /**
     * Used only as an argument to ErrorLogger.log on each failure and, for type 2, handed to the
     * b_2 object posted to the main looper; this class never reads its contents.
     */
    public final f6_2 query;

    /**
     * Fixes type to 2, so invoke defers all handling to the main looper; the other constructor
     * takes the same two references in the opposite order plus an explicit type.
     */
    public ShopifyResponseHandler(OperationCallback callback, f6_2 query) {
        this.type = 2;
        this.callback = callback;
        this.query = query;
    }

    /**
     * Any type outside the listed cases falls to the default branch of invoke, so for example type
     * 14 or -1 is handled by handleEmailUpdate.
     */
    public ShopifyResponseHandler(f6_2 query, OperationCallback callback, int type) {
        this.type = type;
        this.query = query;
        this.callback = callback;
    }

    /**
     * Handles type 10; it reads x().get("customerUserErrors") as a list and
     * x().get("customerAddress") as a g5_2, and on success the callback gets the address before
     * CacheManager.addAddress receives the value read again from the same key.
     */
    private final Object handleAddressCreate(Object obj) {
        QueryResult queryResult = (QueryResult) obj;
        if (queryResult instanceof QueryResult.QuerySuccess) {
            try {
                if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                    ErrorLogger.log(query, queryResult, "Shopify", "customerAddressCreate", null);
                    // If hasErrors is set but the errors list is empty, get(0) throws and the
                    // catch below reports a bare failure instead of a message.
                    callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                } else if (!((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).x().get("customerUserErrors")).isEmpty()) {
                    ErrorLogger.log(query, queryResult, "Shopify", "customerAddressCreate", null);
                    // Customer mutations read their first user error as a t3_2 and take its n() as
                    // the message, while the checkout mutations below read e2_2 entries the same
                    // way.
                    callback.onComplete(false, ((t3_2) ((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).x().get("customerUserErrors")).get(0)).n());
                } else {
                    // The callback runs before the cache update, so an exception thrown from the
                    // callback skips addAddress and lands in the catch, which then calls
                    // onComplete(false).
                    callback.onComplete(true, (g5_2) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).x().get("customerAddress"));
                    CacheManager.getInstance().addAddress((g5_2) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).x().get("customerAddress"));
                }
            } catch (Exception e) {
                // Reached on any exception in the ladder, such as a ClassCastException or a
                // NullPointerException when data or x() is null; the callback then gets false with
                // no message.
                ErrorLogger.log(query, queryResult, "Shopify", "customerAddressCreate", null);
                callback.onComplete(false);
            }
        } else {
            // Every result that is not a QuerySuccess is cast to QueryFailure outside the try, so
            // this relies on QueryResult having only these two variants.
            ErrorLogger.log(query, queryResult, "Shopify", "customerAddressCreate", null);
            callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles type 11 with the same ladder as handleAddressCreate but reading z(); the success
     * payload is the g5_2 under "customerAddress", and no cache is updated here.
     */
    private final Object handleAddressUpdate(Object obj) {
        QueryResult queryResult = (QueryResult) obj;
        if (queryResult instanceof QueryResult.QuerySuccess) {
            try {
                if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                    ErrorLogger.log(query, queryResult, "Shopify", "customerAddressUpdate", null);
                    callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                } else if (!((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).z().get("customerUserErrors")).isEmpty()) {
                    // Here the callback is notified before the failure is logged, the reverse of
                    // the order used in the other branches.
                    callback.onComplete(false, ((t3_2) ((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).z().get("customerUserErrors")).get(0)).n());
                    ErrorLogger.log(query, queryResult, "Shopify", "customerAddressUpdate", null);
                } else {
                    callback.onComplete(true, (g5_2) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).z().get("customerAddress"));
                }
            } catch (Exception e) {
                ErrorLogger.log(query, queryResult, "Shopify", "customerAddressUpdate", null);
                callback.onComplete(false);
            }
        } else {
            ErrorLogger.log(query, queryResult, "Shopify", "customerAddressUpdate", null);
            callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles type 13 by reading y(); success passes the String under "deletedCustomerAddressId"
     * to the callback and leaves CacheManager untouched.
     */
    private final Object handleAddressRemove(Object obj) {
        QueryResult queryResult = (QueryResult) obj;
        if (queryResult instanceof QueryResult.QuerySuccess) {
            try {
                if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                    ErrorLogger.log(query, queryResult, "Shopify", "removeAddress", null);
                    callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                } else if (!((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).y().get("customerUserErrors")).isEmpty()) {
                    ErrorLogger.log(query, queryResult, "Shopify", "removeAddress", null);
                    callback.onComplete(false, ((t3_2) ((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).y().get("customerUserErrors")).get(0)).n());
                } else {
                    callback.onComplete(true, (String) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).y().get("deletedCustomerAddressId"));
                }
            } catch (Exception e) {
                ErrorLogger.log(query, queryResult, "Shopify", "removeAddress", null);
                callback.onComplete(false);
            }
        } else {
            ErrorLogger.log(query, queryResult, "Shopify", "removeAddress", null);
            callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles the default type; unlike the other handlers it checks data and s() for null before
     * reading them, and every failure, including response errors and a QueryFailure, is reported
     * without a message.
     */
    private final Object handleEmailUpdate(Object obj) {
        QueryResult queryResult = (QueryResult) obj;
        if (queryResult instanceof QueryResult.QuerySuccess) {
            try {
                if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                    ErrorLogger.log(query, queryResult, "Shopify", "updateEmail", null);
                    callback.onComplete(false);
                } else if (((QueryResult.QuerySuccess) queryResult).response.data != null && ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).s() != null && !((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).s().get("checkoutUserErrors")).isEmpty()) {
                    // A refused update (checkout user errors) is reported with its first message.
                    ErrorLogger.log(query, queryResult, "Shopify", "updateEmail", null);
                    callback.onComplete(false, ((e2_2) ((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).s().get("checkoutUserErrors")).get(0)).n());
                } else {
                    // The application's checkout is replaced only when s().n() is non-null, while
                    // success is reported either way, so a response without that value keeps the
                    // previous checkout.
                    if (((QueryResult.QuerySuccess) queryResult).response.data != null && ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).s() != null && ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).s().n() != null) {
                        BelritoApplication.instance.checkout = ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).s().n();
                    }
                    callback.onComplete(true);
                }
            } catch (Exception e) {
                ErrorLogger.log(query, queryResult, "Shopify", "updateEmail", null);
                callback.onComplete(false);
            }
        } else {
            ErrorLogger.log(query, queryResult, "Shopify", "updateEmail", null);
            callback.onComplete(false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case maps to one mutation, and the label passed to ErrorLogger.log in that case,
        // for example "updateNote" for 0, is the only name the branch carries.
        switch (this.type) {
            // Type 0: n().get("checkoutUserErrors") decides failure; on success the value
            // n().n().t() is written into the shared checkout's responseData under "note" and is
            // also passed to the callback.
            case 0: {
                QueryResult queryResult = (QueryResult) obj;
                if (queryResult instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                            ErrorLogger.log(query, queryResult, "Shopify", "updateNote", null);
                            callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                        } else if (!((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).n().get("checkoutUserErrors")).isEmpty()) {
                            ErrorLogger.log(query, queryResult, "Shopify", "updateNote", null);
                            callback.onComplete(false, ((e2_2) ((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).n().get("checkoutUserErrors")).get(0)).n());
                        } else {
                            // If the application's checkout is null, the put below throws a
                            // NullPointerException, which the catch turns into a bare failure even
                            // though the server accepted the change.
                            ResponseNode checkout = BelritoApplication.instance.checkout;
                            String note = ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).n().n().t();
                            checkout.responseData.put("note", note);
                            callback.onComplete(true, ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).n().n().t());
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(query, queryResult, "Shopify", "updateNote", null);
                        callback.onComplete(false);
                    }
                } else {
                    ErrorLogger.log(query, queryResult, "Shopify", "updateNote", null);
                    callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            // Type 1: B().get("customerUserErrors") decides failure; on success the callback gets
            // the "defaultAddress" field of the w2_2 stored under "customer", and no shared state
            // changes.
            case 1: {
                QueryResult queryResult = (QueryResult) obj;
                if (queryResult instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                            ErrorLogger.log(query, queryResult, "Shopify", "setDefaultAddress", null);
                            callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                        } else if (!((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).B().get("customerUserErrors")).isEmpty()) {
                            ErrorLogger.log(query, queryResult, "Shopify", "setDefaultAddress", null);
                            callback.onComplete(false, ((t3_2) ((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).B().get("customerUserErrors")).get(0)).n());
                        } else {
                            callback.onComplete(true, (g5_2) ((w2_2) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).B().get("customer")).get("defaultAddress"));
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(query, queryResult, "Shopify", "setDefaultAddress", null);
                        callback.onComplete(false);
                    }
                } else {
                    ErrorLogger.log(query, queryResult, "Shopify", "setDefaultAddress", null);
                    callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            // The b_2 object receives the result, callback and query, so checking and logging for
            // type 2 happen inside it; invoke returns Unit.INSTANCE before that posted work runs.
            case 2:
                // The result is handled on the main thread.
                new Handler(Looper.getMainLooper()).post(new com.facebook.login.b_2((QueryResult) obj, this.callback, this.query));
                return Unit.INSTANCE;
            // Type 3: with response errors, the first entry of v().o() is preferred as the message
            // when data and v() exist and o() is non-empty, otherwise the first response error
            // message is used; for example, errors plus two entries in o() give the first entry's
            // n().
            case 3: {
                QueryResult queryResult = (QueryResult) obj;
                if (queryResult instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                            ErrorLogger.log(query, queryResult, "Shopify", "updateShippingAddress", null);
                            if (((QueryResult.QuerySuccess) queryResult).response.data == null || ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v() == null || ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v().o().isEmpty()) {
                                callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                            } else {
                                callback.onComplete(false, ((e2_2) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v().o().get(0)).n());
                            }
                        } else if (!((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v().o().isEmpty()) {
                            ErrorLogger.log(query, queryResult, "Shopify", "updateShippingAddress", null);
                            callback.onComplete(false, ((e2_2) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v().o().get(0)).n());
                        } else {
                            // D() and C() of v().n() are applied to the shared checkout through H
                            // and G only when non-null, so a missing value keeps the checkout's
                            // current one; the callback then gets v().n().y().
                            c2_2 shippingUpdate = ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v();
                            if (shippingUpdate.n().D() != null) {
                                BelritoApplication.instance.checkout.H(shippingUpdate.n().D());
                            }
                            if (shippingUpdate.n().C() != null) {
                                BelritoApplication.instance.checkout.G(shippingUpdate.n().C());
                            }
                            callback.onComplete(true, shippingUpdate.n().y());
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(query, queryResult, "Shopify", "updateShippingAddress", null);
                        callback.onComplete(false);
                    }
                } else {
                    ErrorLogger.log(query, queryResult, "Shopify", "updateShippingAddress", null);
                    callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            // Type 4: the payload is read by key, "customerUpdate" and then "customerUserErrors"
            // or "customer"; success passes the customer's id value and four further fields to
            // saveCustomer, logs "success" under the "response" tag, then reports true with no
            // payload.
            case 4: {
                QueryResult queryResult = (QueryResult) obj;
                if (queryResult instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                            ErrorLogger.log(query, queryResult, "Shopify", "updateCustomer", null);
                            callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                        } else if (((QueryResult.QuerySuccess) queryResult).response.data != null) {
                            e6_2 data = (e6_2) ((QueryResult.QuerySuccess) queryResult).response.data;
                            Objects.requireNonNull(data);
                            s3_2 customerUpdate = (s3_2) data.get("customerUpdate");
                            if (!((List) customerUpdate.get("customerUserErrors")).isEmpty()) {
                                ErrorLogger.log(query, queryResult, "Shopify", "updateCustomer", null);
                                callback.onComplete(false, ((t3_2) ((List) customerUpdate.get("customerUserErrors")).get(0)).n());
                            } else {
                                e6_2 updatedData = (e6_2) ((QueryResult.QuerySuccess) queryResult).response.data;
                                Objects.requireNonNull(updatedData);
                                w2_2 customer = (w2_2) ((s3_2) updatedData.get("customerUpdate")).get("customer");
                                // A null "customer" entry makes getId() throw here, which the
                                // catch reports as a bare failure before anything is saved.
                                BelritoUtils.saveCustomer(customer.getId().value, customer.o(), customer.p(), customer.n(), customer.q());
                                Logger.tag("response").log("success");
                                callback.onComplete(true);
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(query, queryResult, "Shopify", "updateCustomer", null);
                        callback.onComplete(false);
                    }
                } else {
                    ErrorLogger.log(query, queryResult, "Shopify", "updateCustomer", null);
                    callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            // Type 5: failure depends on the list C().n(); a null list and an empty list both
            // count as success, and only a list with at least one entry fails, so for example a
            // list of two gives false with the first entry's n().
            case 5: {
                QueryResult queryResult = (QueryResult) obj;
                if (queryResult instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                            ErrorLogger.log(query, queryResult, "Shopify", "resetPasswordShopify", null);
                            callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                        } else if (((QueryResult.QuerySuccess) queryResult).response.data != null) {
                            e6_2 data = (e6_2) ((QueryResult.QuerySuccess) queryResult).response.data;
                            Objects.requireNonNull(data);
                            if (data.C().n() != null) {
                                e6_2 errorData = (e6_2) ((QueryResult.QuerySuccess) queryResult).response.data;
                                Objects.requireNonNull(errorData);
                                if (errorData.C().n().size() > 0) {
                                    Object[] args = new Object[1];
                                    e6_2 firstErrorData = (e6_2) ((QueryResult.QuerySuccess) queryResult).response.data;
                                    Objects.requireNonNull(firstErrorData);
                                    args[0] = ((t3_2) firstErrorData.C().n().get(0)).n();
                                    // The message is passed as an Object[] holding one value, and
                                    // the failure is logged only after the callback returns.
                                    callback.onComplete(false, args);
                                    ErrorLogger.log(query, queryResult, "Shopify", "resetPasswordShopify", null);
                                } else {
                                    callback.onComplete(true);
                                }
                            } else {
                                callback.onComplete(true);
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(query, queryResult, "Shopify", "resetPasswordShopify", null);
                        callback.onComplete(false);
                    }
                } else {
                    ErrorLogger.log(query, queryResult, "Shopify", "resetPasswordShopify", null);
                    callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            // Type 6: same success path as type 3, but the v().o() list is checked before
            // hasErrors, so when both are present the user-error message wins, and hasErrors is
            // consulted only when that list is empty or data or v() is null.
            case 6: {
                QueryResult queryResult = (QueryResult) obj;
                if (queryResult instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) queryResult).response.data != null && ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v() != null && !((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v().o().isEmpty()) {
                            ErrorLogger.log(query, queryResult, "Shopify", "setShippingAddress", null);
                            callback.onComplete(false, ((e2_2) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v().o().get(0)).n());
                        } else if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                            ErrorLogger.log(query, queryResult, "Shopify", "setShippingAddress", null);
                            callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                        } else if (!((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v().o().isEmpty()) {
                            ErrorLogger.log(query, queryResult, "Shopify", "setShippingAddress", null);
                            callback.onComplete(false, ((e2_2) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v().o().get(0)).n());
                        } else {
                            c2_2 shippingUpdate = ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).v();
                            if (shippingUpdate.n().D() != null) {
                                BelritoApplication.instance.checkout.H(shippingUpdate.n().D());
                            }
                            if (shippingUpdate.n().C() != null) {
                                BelritoApplication.instance.checkout.G(shippingUpdate.n().C());
                            }
                            callback.onComplete(true, shippingUpdate.n().y());
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(query, queryResult, "Shopify", "setShippingAddress", null);
                        callback.onComplete(false);
                    }
                } else {
                    ErrorLogger.log(query, queryResult, "Shopify", "setShippingAddress", null);
                    callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            // Type 7: w().get("checkoutUserErrors") decides failure; otherwise the x0_2 from
            // w().n() is handed to ShopifyRequests.updateDiscountState before it replaces the
            // application's checkout, and success carries no payload.
            case 7: {
                QueryResult queryResult = (QueryResult) obj;
                if (queryResult instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                            ErrorLogger.log(query, queryResult, "Shopify", "updateShippingLines", null);
                            callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                        } else if (!((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).w().get("checkoutUserErrors")).isEmpty()) {
                            ErrorLogger.log(query, queryResult, "Shopify", "updateShippingLines", null);
                            callback.onComplete(false, ((e2_2) ((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).w().get("checkoutUserErrors")).get(0)).n());
                        } else {
                            x0_2 checkout = ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).w().n();
                            if (checkout != null) {
                                ShopifyRequests.updateDiscountState(checkout);
                                BelritoApplication.instance.checkout = checkout;
                                callback.onComplete(true);
                            } else {
                                // A null checkout after a clean response is reported as failure
                                // with an empty message, distinct from the bare onComplete(false)
                                // used by the catch.
                                callback.onComplete(false, "");
                                ErrorLogger.log(query, queryResult, "Shopify", "updateShippingLines", null);
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(query, queryResult, "Shopify", "updateShippingLines", null);
                        callback.onComplete(false);
                    }
                } else {
                    ErrorLogger.log(query, queryResult, "Shopify", "updateShippingLines", null);
                    callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            // Type 8: with no response errors, a null data or A() fails with an empty message; a
            // null "customer" fails with the first "customerUserErrors" entry's n(), or an empty
            // message when the list, that entry or its n() is null.
            case 8: {
                QueryResult queryResult = (QueryResult) obj;
                if (queryResult instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                            ErrorLogger.log(query, queryResult, "Shopify", "signUpShopify", null);
                            callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                        } else {
                            e6_2 data = (e6_2) ((QueryResult.QuerySuccess) queryResult).response.data;
                            if (data == null || data.A() == null) {
                                ErrorLogger.log(query, queryResult, "Shopify", "signUpShopify", null);
                                callback.onComplete(false, "");
                            } else {
                                w2_2 customer = (w2_2) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).A().get("customer");
                                if (customer == null) {
                                    ErrorLogger.log(query, queryResult, "Shopify", "signUpShopify", null);
                                    List list = (List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).A().get("customerUserErrors");
                                    // get(0) on an empty list throws rather than returning null,
                                    // so an empty error list ends in the catch as a bare failure.
                                    if (list == null || list.get(0) == null || ((t3_2) list.get(0)).n() == null) {
                                        callback.onComplete(false, "");
                                    } else {
                                        callback.onComplete(false, ((t3_2) list.get(0)).n());
                                    }
                                } else {
                                    // The callback receives the customer id before
                                    // CacheManager.setCustomer stores the customer, so code run
                                    // from the callback cannot yet find it in the cache.
                                    callback.onComplete(true, customer.getId());
                                    CacheManager.getInstance().setCustomer(customer);
                                }
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(query, queryResult, "Shopify", "signUpShopify", null);
                        callback.onComplete(false);
                    }
                } else {
                    ErrorLogger.log(query, queryResult, "Shopify", "signUpShopify", null);
                    callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            // Type 9: reads s() like the default handler but without null guards, so a null data
            // or s() throws into the catch; on success whatever s().n() returns, null included,
            // becomes the shared checkout.
            case 9: {
                QueryResult queryResult = (QueryResult) obj;
                if (queryResult instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) queryResult).response.hasErrors) {
                            ErrorLogger.log(query, queryResult, "Shopify", "updateCheckoutEmailAddress", null);
                            callback.onComplete(false, ((ResponseError) ((QueryResult.QuerySuccess) queryResult).response.errors.get(0)).message);
                        } else if (!((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).s().get("checkoutUserErrors")).isEmpty()) {
                            ErrorLogger.log(query, queryResult, "Shopify", "updateCheckoutEmailAddress", null);
                            callback.onComplete(false, ((e2_2) ((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).s().get("checkoutUserErrors")).get(0)).n());
                        } else {
                            BelritoApplication.instance.checkout = ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).s().n();
                            callback.onComplete(true);
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(query, queryResult, "Shopify", "updateCheckoutEmailAddress", null);
                        callback.onComplete(false);
                    }
                } else {
                    ErrorLogger.log(query, queryResult, "Shopify", "updateCheckoutEmailAddress", null);
                    callback.onComplete(false, ((QueryResult.QueryFailure) queryResult).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            // Types 10, 11 and 13 delegate to the private handlers, which follow the same ladder
            // outside the switch.
            case 10:
                return handleAddressCreate(obj);
            case 11:
                return handleAddressUpdate(obj);
            // Type 12: user errors in r().get("checkoutUserErrors") give a bare failure with no
            // message, and success replaces the shared checkout with the x0_2 stored under
            // "checkout" in r().
            case 12: {
                QueryResult queryResult = (QueryResult) obj;
                if (queryResult instanceof QueryResult.QuerySuccess) {
                    // This branch has no try block. Request errors, or no data or payload, are
                    // reported as failure.
                    QueryResult.QuerySuccess querySuccess = (QueryResult.QuerySuccess) queryResult;
                    if (!querySuccess.response.hasErrors && querySuccess.response.data != null && ((e6_2) querySuccess.response.data).r() != null) {
                        // With no try here, a missing "checkoutUserErrors" list or a failed cast
                        // throws out of invoke to its caller instead of reaching the callback.
                        if (!((List) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).r().get("checkoutUserErrors")).isEmpty()) {
                            ErrorLogger.log(query, queryResult, "Shopify", "removeDiscountCode", null);
                            callback.onComplete(false);
                        } else {
                            BelritoApplication.instance.checkout = (x0_2) ((e6_2) ((QueryResult.QuerySuccess) queryResult).response.data).r().get("checkout");
                            callback.onComplete(true);
                        }
                    } else {
                        ErrorLogger.log(query, queryResult, "Shopify", "removeDiscountCode", null);
                        callback.onComplete(false);
                    }
                } else {
                    // A QueryFailure in this case is reported without its error message, unlike
                    // most other cases.
                    ErrorLogger.log(query, queryResult, "Shopify", "removeDiscountCode", null);
                    callback.onComplete(false);
                }
                return Unit.INSTANCE;
            }
            case 13:
                return handleAddressRemove(obj);
            // The default branch covers every int not listed above, so no type value is rejected.
            default:
                return handleEmailUpdate(obj);
        }
    }
}
