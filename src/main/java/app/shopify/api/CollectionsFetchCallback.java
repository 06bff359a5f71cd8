/*
 * Handles the result of a collections query, reporting failures to the CompletionCallback and
 * handing clean data to a task on the main looper. kind selects the query: 0 for lookup by handle,
 * any other value for lookup by ids. The two branches differ only in the operation name logged and
 * the task posted, and invoke always returns Unit.INSTANCE.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import app.util.date.QueryResult;
import common.CompletionCallback;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionsFetchCallback implements Function1 {
    /**
     * Only 0 is special; every other value takes the ids path.
     */
    public final int kind;
    public final com.shopify.buy3.b_2.e8_2 client;
    public final CompletionCallback callback;
    public final ArrayList collections;

    public CollectionsFetchCallback(com.shopify.buy3.b_2.e8_2 client, CompletionCallback callback,
            ArrayList collections, int kind) {
        this.kind = kind;
        this.client = client;
        this.callback = callback;
        this.collections = collections;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    QueryResult response = (QueryResult) obj;
                    // Three cases count as failure, each logged with the client and response and
                    // answered with onComplete(false): a non-success result, a success carrying
                    // errors, and an exception raised while checking or posting.
                    if (response instanceof QueryResult.QuerySuccess) {
                        // The try covers only the error check and the post; the posted task runs
                        // later on the main thread, so its exceptions are not caught here.
                        try {
                            if (((QueryResult.QuerySuccess) response).response.hasErrors) {
                                ErrorLogger.logError(this.client, response, "Shopify", "getCollectionsByHandle", null);
                                this.callback.onComplete(false);
                            } else {
                                // On a clean response the callback is not called here; completion
                                // is left to the posted task, which gets the same callback and
                                // collections list.
                                new Handler(Looper.getMainLooper()).post(
                                        new com.facebook.login.b_2(response, this.callback, this.collections));
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError(this.client, response, "Shopify", "getCollectionsByHandle", null);
                            this.callback.onComplete(false);
                        }
                    } else {
                        ErrorLogger.logError(this.client, response, "Shopify", "getCollectionsByHandle", null);
                        this.callback.onComplete(false);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    QueryResult response = (QueryResult) obj;
                    if (response instanceof QueryResult.QuerySuccess) {
                        try {
                            if (((QueryResult.QuerySuccess) response).response.hasErrors) {
                                ErrorLogger.logError(this.client, response, "Shopify", "getCollectionsByIds", null);
                                this.callback.onComplete(false);
                            } else {
                                // The ids path posts CollectionsByIdsTask with the same response,
                                // list and callback.
                                new Handler(Looper.getMainLooper()).post(
                                        new CollectionsByIdsTask(response, this.collections, this.callback));
                            }
                        } catch (Exception e) {
                            ErrorLogger.logError(this.client, response, "Shopify", "getCollectionsByIds", null);
                            this.callback.onComplete(false);
                        }
                    } else {
                        ErrorLogger.logError(this.client, response, "Shopify", "getCollectionsByIds", null);
                        this.callback.onComplete(false);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
