/*
 * One Function1 class carrying five result handlers for checkout mutations, chosen by the kind
 * that each of its five constructors sets, with the captured objects read back from target, arg
 * and extra. Kind 0 only forwards a result to the main thread along with a shared map. Kinds 1 to
 * 4 inspect a QueryResult, telling apart a failed query, GraphQL errors and a non-empty
 * checkoutUserErrors list, and report to an OperationCallback. Successful handlers update state on
 * the global application instance: the stored checkout and the discount and gift-card flags. Kinds
 * 3 and 4 also change stored GiftCard rows inside a Realm transaction.
 */
package app.shopify.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.belrito.BelritoApplication;

import io.realm.RealmQuery;

import app.checkout.ModelMapper;
import model.GiftCard;

import app.util.date.QueryResult;
import graphql.ResponseError;
import graphql.ResponseObject;
import graphsupport.AddressInput;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutMutationLambda implements Function1 {
    /**
     * Constructors set 0 to 4 in declaration order; kinds 3 and 4 take the same first two
     * parameter types and differ only in the third.
     */
    public final int kind;
    /**
     * What target, arg and extra hold depends on kind; the casts at the top of each case show the
     * pairing.
     */
    public final Object target;
    public final Object arg;
    public final Object extra;


    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                LinkedHashMap collectedMap = (LinkedHashMap) this.target;
                ResultCallback callback = (ResultCallback) this.arg;
                com.shopify.buy3.b_2.e8_2 query = (com.shopify.buy3.b_2.e8_2) this.extra;
                QueryResult result = (QueryResult) p1;
                // Kind 0 only moves the result to the main thread together with the shared map and
                // query.
                new Handler(Looper.getMainLooper()).post(new tasks.MapResultTask(result, collectedMap, callback, query));
                return Unit.INSTANCE;
            }
            case 1: {
                com.shopify.buy3.b_2.f6_2 mutation = (com.shopify.buy3.b_2.f6_2) this.target;
                Activity activity = (Activity) this.arg;
                OperationCallback callback = (OperationCallback) this.extra;
                QueryResult result = (QueryResult) p1;
                if (result instanceof QueryResult.QuerySuccess) {
                    try {
                        // GraphQL errors do not reach the callback directly: a CheckoutErrorsTask
                        // holding the callback and result runs on the activity's UI thread.
                        if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                            ErrorLogger.log(mutation, result, "Shopify", "applyDiscountCode", null);
                            activity.runOnUiThread(new CheckoutErrorsTask(callback, result, 0));
                        } else if (((QueryResult.QuerySuccess) result).response.data != null) {
                            // The mutation counts as applied only when q()'s checkoutUserErrors
                            // list is empty.
                            List checkoutErrors = (List)
                                    ((com.shopify.buy3.b_2.e6_2) ((QueryResult.QuerySuccess) result).response.data).q().e("checkoutUserErrors");
                            if (checkoutErrors.isEmpty()) {
                                com.shopify.buy3.b_2.x0_2 checkout = (com.shopify.buy3.b_2.x0_2)
                                        ((com.shopify.buy3.b_2.e6_2) ((QueryResult.QuerySuccess) result).response.data).q().e("checkout");
                                // The returned checkout replaces the global one before the
                                // discount test, so it is stored whether or not any discount
                                // entries came back.
                                BelritoApplication.instance.checkout = checkout;
                                // This branch can only set the discount flag to true; a null or
                                // empty q().n() leaves the flag and the discount state as they
                                // were.
                                if (checkout.q().n() != null && checkout.q().n().size() > 0) {
                                    BelritoApplication.instance.discountApplied = true;
                                    ShopifyRequests.updateDiscountState(checkout);
                                }
                                // The success payload is the new checkout object itself.
                                callback.onResult(true, checkout);
                            } else {
                                ErrorLogger.log(mutation, result, "Shopify", "applyDiscountCode", null);
                                // User errors also go through CheckoutErrorsTask on the UI thread,
                                // with 1 in place of the 0 used for GraphQL errors.
                                activity.runOnUiThread(new CheckoutErrorsTask(callback, result, 1));
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions report failure straight to the callback on the current
                        // thread, unlike the error paths above that go through runOnUiThread.
                        ErrorLogger.log(mutation, result, "Shopify", "applyDiscountCode", null);
                        callback.onResult(false);
                    }
                } else {
                    ErrorLogger.log(mutation, result, "Shopify", "applyDiscountCode", null);
                    callback.onResult(false, ((QueryResult.QueryFailure) result).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AddressInput address = (AddressInput) this.target;
                com.shopify.buy3.b_2.s2_2 mutation = (com.shopify.buy3.b_2.s2_2) this.arg;
                OperationCallback callback = (OperationCallback) this.extra;
                QueryResult result = (QueryResult) p1;

                if (result instanceof QueryResult.QuerySuccess) {
                    // This case has no try, so an exception while casting or reading the response
                    // leaves invoke() without the callback being called.
                    QueryResult.QuerySuccess success = (QueryResult.QuerySuccess) result;
                    if (success.response.hasErrors) {
                        // The logged request is rebuilt from the captured address and mutation
                        // with buildCollectionQuery.
                        ErrorLogger.log(ShopifyRequests.buildCollectionQuery(address, mutation), result, "Shopify", "checkOutCompleteWithCreditCard", null);
                        callback.onResult(false, ((ResponseError) success.response.errors.get(0)).message);
                    } else {
                        List errors = (List)
                                ((com.shopify.buy3.b_2.e6_2) success.response.data).o().e("checkoutUserErrors");
                        if (!errors.isEmpty()) {
                            ErrorLogger.log(ShopifyRequests.buildCollectionQuery(address, mutation), result, "Shopify", "checkOutCompleteWithCreditCard", null);
                            // Only the n() of the first user error is reported; the list is read
                            // from the response a second time for this.
                            callback.onResult(false, ((com.shopify.buy3.b_2.e2_2) ((List)
                                    ((com.shopify.buy3.b_2.e6_2) success.response.data).o().e("checkoutUserErrors")).get(0)).n());
                        } else {
                            com.shopify.buy3.b_2.c7_2 payment = (com.shopify.buy3.b_2.c7_2)
                                    ((com.shopify.buy3.b_2.e6_2) success.response.data).o().e("payment");
                            // Success passes the object stored under payment, cast to c7_2, to the
                            // callback.
                            callback.onResult(true, payment);
                        }
                    }
                } else {
                    ErrorLogger.log(ShopifyRequests.buildCollectionQuery(address, mutation), result, "Shopify", "checkOutCompleteWithCreditCard", null);
                    callback.onResult(false, ((QueryResult.QueryFailure) result).error.getMessage());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                com.shopify.buy3.b_2.f6_2 mutation = (com.shopify.buy3.b_2.f6_2) this.target;
                OperationCallback callback = (OperationCallback) this.arg;
                AddressInput address = (AddressInput) this.extra;
                QueryResult result = (QueryResult) p1;
                // The try here wraps the whole branch, including the failure path, so a failed
                // cast to QueryFailure also ends in the catch.
                try {
                    if (result instanceof QueryResult.QuerySuccess) {
                        if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                            ErrorLogger.log(mutation, result, "Shopify", "removeGiftCard", null);
                            callback.onResult(false, ((ResponseError) ((QueryResult.QuerySuccess) result).response.errors.get(0)).message);
                        } else if (!((List) ((com.shopify.buy3.b_2.e6_2) ((QueryResult.QuerySuccess) result).response.data).t().e("checkoutUserErrors")).isEmpty()) {
                            ErrorLogger.log(mutation, result, "Shopify", "removeGiftCard", null);
                            callback.onResult(false, ((com.shopify.buy3.b_2.e2_2) ((List) ((com.shopify.buy3.b_2.e6_2) ((QueryResult.QuerySuccess) result).response.data).t().e("checkoutUserErrors")).get(0)).n());
                        } else {
                            com.shopify.buy3.b_2.x0_2 checkout = (com.shopify.buy3.b_2.x0_2)
                                    ((com.shopify.buy3.b_2.e6_2) ((QueryResult.QuerySuccess) result).response.data).t().e("checkout");
                            // An empty checkout.n() clears the gift-card flag; otherwise the flag
                            // is left unchanged.
                            if (checkout.n().size() == 0) {
                                BelritoApplication.instance.giftCardApplied = false;
                            }
                            // The stored GiftCard is found by matching its id against address.a.
                            String giftCardId = address.a;
                            io.realm.n0_2 realm = io.realm.n0_2.b0();
                            realm.i();
                            RealmQuery query = new RealmQuery<>(realm, GiftCard.class);
                            query.b("id", giftCardId);
                            // When no row matches, no transaction is started, and the handle is
                            // still closed below.
                            io.realm.c1_2 giftCard = (GiftCard) query.d();
                            // If M() reports true, o() is called first; rd() then runs between
                            // beginTransaction() and the closing o().
                            if (giftCard != null) {
                                if (realm.M()) {
                                    realm.o();
                                }
                                realm.beginTransaction();
                                giftCard.rd();
                                realm.o();
                            }
                            realm.close();
                            // The checkout is read from the response again and stored globally
                            // only after the Realm work, so an exception in that work leaves the
                            // global checkout as it was.
                            BelritoApplication.instance.checkout = (com.shopify.buy3.b_2.x0_2)
                                    ((com.shopify.buy3.b_2.e6_2) ((QueryResult.QuerySuccess) result).response.data).t().e("checkout");
                            // Success carries no payload; callers must read the updated checkout
                            // from the global instance.
                            callback.onResult(true);
                        }
                    } else {
                        // A failed query is handled inside the try, unlike in the other kinds.
                        ErrorLogger.log(mutation, result, "Shopify", "removeGiftCard", null);
                        callback.onResult(false, ((QueryResult.QueryFailure) result).error.getMessage());
                    }
                } catch (Exception e) {
                    // A delete that threw leaves its transaction open; it is cancelled.
                    if (io.realm.n0_2.b0().M()) {
                        io.realm.n0_2.b0().e();
                    }
                    ErrorLogger.log(mutation, result, "Shopify", "removeGiftCard", null);
                    // A failure raised in the catch carries no message.
                    callback.onResult(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                com.shopify.buy3.b_2.f6_2 mutation = (com.shopify.buy3.b_2.f6_2) this.target;
                OperationCallback callback = (OperationCallback) this.arg;
                ArrayList giftCardIds = (ArrayList) this.extra;
                QueryResult result = (QueryResult) p1;
                if (result instanceof QueryResult.QuerySuccess) {
                    try {
                        if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                            ErrorLogger.log(mutation, result, "Shopify", "addGiftCard", null);
                            callback.onResult(false, ((ResponseError) ((QueryResult.QuerySuccess) result).response.errors.get(0)).message);
                        } else if (!((List) ((com.shopify.buy3.b_2.e6_2) ((QueryResult.QuerySuccess) result).response.data).u().e("checkoutUserErrors")).isEmpty()) {
                            ErrorLogger.log(mutation, result, "Shopify", "addGiftCard", null);
                            callback.onResult(false, ((com.shopify.buy3.b_2.e2_2) ((List) ((com.shopify.buy3.b_2.e6_2) ((QueryResult.QuerySuccess) result).response.data).u().e("checkoutUserErrors")).get(0)).n());
                        } else {
                            // The flag is set before the checkout is updated, so an exception
                            // after this line leaves it true while the callback reports failure.
                            BelritoApplication.instance.giftCardApplied = true;
                            com.shopify.buy3.b_2.o1_2 giftCardPayload = ((com.shopify.buy3.b_2.e6_2) ((QueryResult.QuerySuccess) result).response.data).u();
                            // The global checkout is not replaced as in the other kinds; G(), H()
                            // and a direct put into its h map are applied to the object already
                            // stored.
                            BelritoApplication.instance.checkout.G(giftCardPayload.n().C());
                            BelritoApplication.instance.checkout.H(giftCardPayload.n().D());
                            ResponseObject checkoutResponse = BelritoApplication.instance.checkout;
                            List<com.shopify.buy3.b_2.c_2> appliedGiftCards = giftCardPayload.n().n();
                            // The appliedGiftCards entry is overwritten with u().n().n(), which is
                            // the same list passed to toGiftCards on the next line.
                            checkoutResponse.h.put("appliedGiftCards", appliedGiftCards);
                            // Parsing gets both the payload's cards and the captured id list, so
                            // both must match the same request.
                            ArrayList<GiftCard> parsedCards = ModelMapper.toGiftCards(giftCardPayload.n().n(), giftCardIds);
                            io.realm.n0_2 realm = io.realm.n0_2.b0();
                            // Same guard as in kind 3: a true M() is followed by o() before the
                            // new transaction starts.
                            if (realm.M()) {
                                realm.o();
                            }
                            realm.beginTransaction();
                            // All parsed cards go through a0() inside the single transaction,
                            // which o() then ends once.
                            for (GiftCard giftCard : parsedCards) {
                                realm.a0(giftCard);
                            }
                            realm.o();
                            realm.close();
                            // The success payload is the u() object, not the global checkout.
                            callback.onResult(true, ((com.shopify.buy3.b_2.e6_2) ((QueryResult.QuerySuccess) result).response.data).u());
                        }
                    } catch (Exception e) {
                        // A store that threw leaves its transaction open; it is cancelled.
                        if (io.realm.n0_2.b0().M()) {
                            io.realm.n0_2.b0().e();
                        }
                        // The log and the messageless failure follow the cleanup, so they happen
                        // even when no transaction was open.
                        ErrorLogger.log(mutation, result, "Shopify", "addGiftCard", null);
                        callback.onResult(false);
                    }
                } else {
                    ErrorLogger.log(mutation, result, "Shopify", "addGiftCard", null);
                    callback.onResult(false, ((QueryResult.QueryFailure) result).error.getMessage());
                }
                return Unit.INSTANCE;
            }
        }
    }

    public CheckoutMutationLambda(LinkedHashMap collectedMap, ResultCallback callback, com.shopify.buy3.b_2.e8_2 query) {
        this.kind = 0;
        this.target = collectedMap;
        this.arg = callback;
        this.extra = query;
    }

    public CheckoutMutationLambda(com.shopify.buy3.b_2.f6_2 mutation, Activity activity, OperationCallback callback) {
        this.kind = 1;
        this.target = mutation;
        this.arg = activity;
        this.extra = callback;
    }

    public CheckoutMutationLambda(AddressInput address, com.shopify.buy3.b_2.s2_2 mutation, OperationCallback callback) {
        this.kind = 2;
        this.target = address;
        this.arg = mutation;
        this.extra = callback;
    }

    /**
     * The AddressInput third parameter selects kind 3; an ArrayList in that position selects kind
     * 4 below.
     */
    public CheckoutMutationLambda(com.shopify.buy3.b_2.f6_2 mutation, OperationCallback callback, AddressInput address) {
        this.kind = 3;
        this.target = mutation;
        this.arg = callback;
        this.extra = address;
    }

    public CheckoutMutationLambda(com.shopify.buy3.b_2.f6_2 mutation, OperationCallback callback, ArrayList giftCardIds) {
        this.kind = 4;
        this.target = mutation;
        this.arg = callback;
        this.extra = giftCardIds;
    }
}
