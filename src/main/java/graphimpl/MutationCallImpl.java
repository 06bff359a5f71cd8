package graphimpl;

import kotlin.jvm.functions.Function1;

/**
 * A storefront mutation call as the client makes it; d is enqueue.
 */
public final class MutationCallImpl extends graph.RealGraphCall implements graphcallimpl.RealMutationCall {
    public MutationCallImpl(graph.ApiClient client, graphql.QueryField<?> query) {
        // true makes the client parse the answer with the mutation root type.
        super(client, query, true);
    }

    /**
     * d and enqueue are the same call, with no handler and no retry.
     */
    public void d(Function1 callback) {
        enqueue(callback);
    }
}
