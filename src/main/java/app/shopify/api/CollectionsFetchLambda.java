package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.checkout.CategoryLookupCallback;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles one of total parallel collection fetches. pending counts finished fetches, and callback
 * fires once all are done.
 */
public final class CollectionsFetchLambda implements Function1 {
    public final com.shopify.buy3.b_2.e8_2 checkout;
    public final AtomicInteger pending;
    public final int total;
    public final CategoryLookupCallback callback;
    public final ArrayList collections;


    @Override
    public final Object invoke(Object p1) {
        com.shopify.buy3.b_2.e8_2 checkout = this.checkout;
        AtomicInteger pending = this.pending;
        int total = this.total;
        CategoryLookupCallback callback = this.callback;
        ArrayList collections = this.collections;

        app.util.date.QueryResult result = (app.util.date.QueryResult) p1;
        if (result instanceof app.util.date.QueryResult.QuerySuccess) {
            try {
                // A failed batch still counts as finished. Otherwise callback would never fire,
                // and it reports true even then.
                if (((app.util.date.QueryResult.QuerySuccess) result).response.hasErrors) {
                    ErrorLogger.log(checkout, result, "Shopify", "getCollectionsByIds", null);
                    // Incrementing and reading the counter are one step, so exactly one answer
                    // sees total.
                    if (pending.incrementAndGet() == total) {
                        callback.onFinished(true);
                    }
                } else {
                    // Successful batches are counted later by CollectionBatchLoader on the main
                    // thread, not here.
                    new Handler(Looper.getMainLooper()).post(
                            new CollectionBatchLoader(result, collections, pending, total, callback));
                }
            } catch (Exception e) {
                ErrorLogger.log(checkout, result, "Shopify", "getCollectionsByIds", null);
                if (pending.incrementAndGet() == total) {
                    callback.onFinished(true);
                }
            }
        } else {
            ErrorLogger.log(checkout, result, "Shopify", "getCollectionsByIds", null);
            if (pending.incrementAndGet() == total) {
                callback.onFinished(true);
            }
        }
        return Unit.INSTANCE;
    }

    public CollectionsFetchLambda(com.shopify.buy3.b_2.e8_2 checkout, AtomicInteger pending, int total, CategoryLookupCallback callback, ArrayList collections) {
        this.checkout = checkout;
        this.pending = pending;
        this.total = total;
        this.callback = callback;
        this.collections = collections;
    }
}
