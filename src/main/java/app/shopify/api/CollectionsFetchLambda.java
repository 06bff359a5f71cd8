/*
 * Handles the answer to one of the collection fetches that share the pending counter and total. A
 * successful response is posted to the main thread as a CollectionBatchLoader, which is handed the
 * same list, counter, total and callback. A GraphQL error, a thrown exception or a failed query is
 * logged and counted here. When a count taken here reaches total, onFinished(true) is called.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.checkout.CategoryLookupCallback;
import app.util.date.QueryResult;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionsFetchLambda implements Function1 {
    public final com.shopify.buy3.b_2.e8_2 query;
    /**
     * Shared by all fetches of one batch; each failure handled here adds exactly one.
     */
    public final AtomicInteger pending;
    /**
     * Example: with total 3 and pending starting at 0, the answer that raises the counter to 3
     * calls onFinished; earlier answers only count.
     */
    public final int total;
    public final CategoryLookupCallback callback;
    public final ArrayList collections;


    @Override
    public final Object invoke(Object answer) {
        QueryResult result = (QueryResult) answer;
        if (result instanceof QueryResult.QuerySuccess) {
            try {
                if (((QueryResult.QuerySuccess) result).response.hasErrors) {
                    ErrorLogger.log(query, result, "Shopify", "getCollectionsByIds", null);
                    // Incrementing and reading the counter are one step, so exactly one answer
                    // sees total.
                    if (pending.incrementAndGet() == total) {
                        // Failures still finish with true, so a batch ends normally even when some
                        // fetches fail.
                        callback.onFinished(true);
                    }
                } else {
                    // No count is taken on this path; the posted loader receives the counter and
                    // total instead.
                    new Handler(Looper.getMainLooper()).post(
                            new CollectionBatchLoader(result, collections, pending, total, callback));
                }
            } catch (Exception e) {
                ErrorLogger.log(query, result, "Shopify", "getCollectionsByIds", null);
                if (pending.incrementAndGet() == total) {
                    callback.onFinished(true);
                }
            }
        } else {
            ErrorLogger.log(query, result, "Shopify", "getCollectionsByIds", null);
            if (pending.incrementAndGet() == total) {
                callback.onFinished(true);
            }
        }
        return Unit.INSTANCE;
    }

    public CollectionsFetchLambda(com.shopify.buy3.b_2.e8_2 query, AtomicInteger pending, int total, CategoryLookupCallback callback, ArrayList collections) {
        this.query = query;
        this.pending = pending;
        this.total = total;
        this.callback = callback;
        this.collections = collections;
    }
}
