/*
 * Runnable that reports a failed checkout operation to an OperationCallback as false with a single
 * message. Kind 0 takes the message from the first GraphQL error of the response, and any other
 * kind takes it from the first entry of the payload's checkoutUserErrors list.
 */
package app.shopify.api;

import com.shopify.buy3.b_2.e2_2;
import com.shopify.buy3.b_2.e6_2;

import app.util.date.QueryResult;
import graphql.QueryError;

import java.util.List;

public final class CheckoutErrorsTask implements Runnable {
    public final int kind;
    public final OperationCallback callback;
    public final QueryResult response;

    public CheckoutErrorsTask(OperationCallback callback, QueryResult response, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Precondition: the response must be a QuerySuccess holding at least one error,
            // otherwise the cast or get(0) throws.
            case 0:
                // first GraphQL error of the response
                callback.onResult(false,
                        ((QueryError) ((QueryResult.QuerySuccess) response).response.errors.get(0)).message);
                return;
            // Here the payload must exist and its checkoutUserErrors list must be non-empty. The
            // text passed on is whatever n() returns for the first entry.
            default:
                // first checkout user error of the mutation payload
                callback.onResult(false,
                        ((e2_2) ((List) ((e6_2) ((QueryResult.QuerySuccess) response).response.data).q()
                        .e("checkoutUserErrors")).get(0)).n());
                return;
        }
    }
}
