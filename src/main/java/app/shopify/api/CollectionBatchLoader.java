/*
 * Maps one successful collections response into the collected list, stores that list and reports
 * completion only while counter still equals batchIndex. collected is appended to, not replaced,
 * so the save covers everything it already held as well as this batch.
 */
package app.shopify.api;

import androidx.annotation.Nullable;

import app.util.date.QueryResult;
import com.belrito.BelritoApplication;
import common.CollectionMapper;
import common.CompletionCallback;
import common.DataHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CollectionBatchLoader implements Runnable {
    public final QueryResult response;
    public final ArrayList collected;
    public final AtomicInteger counter;
    public final int batchIndex;
    public final CompletionCallback callback;

    public CollectionBatchLoader(QueryResult response, ArrayList collected,
                          AtomicInteger counter, int batchIndex, CompletionCallback callback) {
        this.response = response;
        this.collected = collected;
        this.counter = counter;
        this.batchIndex = batchIndex;
        this.callback = callback;
    }

    @Override
    public void run() {
        // response must be a QuerySuccess whose data is a d8_2; any other result makes these casts
        // throw.
        List<com.shopify.buy3.b_2.h6_2> products =
                ((com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) response).response.data).r();
        collected.addAll(CollectionMapper.mapCollections(products, BelritoApplication.instance.config));
        io.realm.n0_2.b0();
        DataHelper.saveCollections(collected, new ResultCallback() {
            @Override
            public void onResult(boolean success, @Nullable Object... results) {
                // Only the most recent batch reports completion
                if (counter.get() == batchIndex) {
                    callback.onComplete(success);
                }
            }
        });
    }
}
