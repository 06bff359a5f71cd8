/*
 * Moves a query result onto the main thread: each invoke posts a ProductBatchTask with the result
 * and the stored query, counter, position and listener, then returns at once. The AtomicInteger is
 * held by reference, so handlers built with one instance all work on the same count.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.checkout.DialogResultListener;
import app.util.date.QueryResult;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainThreadResultHandler
        implements Function1 {

    public final com.shopify.buy3.b_2.e8_2 query;

    public final AtomicInteger pending;

    public final int position;

    public final DialogResultListener listener;

    @Override
    public final Object invoke(Object result) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ProductBatchTask((QueryResult) result, query, pending, position, listener));

        return Unit.INSTANCE;
    }

    public MainThreadResultHandler(
            com.shopify.buy3.b_2.e8_2 query,
            AtomicInteger pending,
            int position,
            DialogResultListener listener
    ) {
        this.query = query;
        this.pending = pending;
        this.position = position;
        this.listener = listener;
    }
}
