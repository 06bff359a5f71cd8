/*
 * Forwards a result to the main thread: onResult posts a BlogArticlesTask with the success flag
 * and options plus the stored delegate, name, cached flag, query and query result. It returns
 * without calling the delegate itself.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.util.date.QueryResult;

public final class ResultDispatcher implements ResultCallback {

    public final ResultCallback delegate;

    public final String name;

    public final boolean cached;

    public final com.shopify.buy3.b_2.e8_2 query;

    /**
     * Holds the QueryResult given as the constructor's data argument, not a callback.
     */
    public final QueryResult callback;

    @Override
    public final void onResult(boolean success, Object[] options) {

        ResultCallback _callback = this.delegate;
        QueryResult data = this.callback;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new BlogArticlesTask(
                success, _callback, options, name, cached, query, data
        ));
    }

    public ResultDispatcher(
            ResultCallback callback,
            String name,
            boolean cached,
            com.shopify.buy3.b_2.e8_2 query,
            QueryResult data
    ) {
        this.delegate = callback;
        this.name = name;
        this.cached = cached;
        this.query = query;
        this.callback = data;
    }
}
