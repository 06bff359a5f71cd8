/*
 * Base of the query and mutation calls; it holds the client, the query and the call kind.
 * enqueueWithRetry runs client.execute on the client's executor, repeats it while the retry policy
 * asks, then delivers the last result.
 */
package graph;

import android.os.Handler;

import kotlin.jvm.functions.Function1;

/**
 * Runs one storefront call on the client's background threads, retrying as the policy says, and
 * gives the QueryResult to the callback on that thread, or on handler when one is given.
 */
public abstract class RealGraphCall implements GraphCall {
    public final ApiClient client;
    public final graphql.QueryField<?> query;
    public final boolean mutation;

    protected RealGraphCall(ApiClient client, graphql.QueryField<?> query, boolean mutation) {
        this.client = client;
        this.query = query;
        this.mutation = mutation;
    }

    @Override
    public void enqueue(Function1 callback) {
        // A plain enqueue makes one try and calls back on the executor thread.
        enqueueWithRetry(null, null, callback);
    }

    public void enqueueWithRetry(final Handler handler, final RetryPolicy retryPolicy, final Function1 callback) {
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result = client.execute(query, mutation);
                // Example: with maxRetries 2, an interval of 100 ms and multiplier 2, it waits 100
                // ms and then 200 ms, so it sends at most three times.
                for (int retries = 0; retryPolicy != null && retryPolicy.shouldRetry(result, retries); retries++) {
                    try {
                        Thread.sleep(retryPolicy.delayMillis(retries));
                    } catch (InterruptedException e) {
                        // An interrupt ends retrying, and the last result is delivered as it is.
                        break;
                    }
                    result = client.execute(query, mutation);
                }
                final Object finalResult = result;
                if (handler == null) {
                    callback.invoke(finalResult);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.invoke(finalResult);
                        }
                    });
                }
            }
        });
    }
}
