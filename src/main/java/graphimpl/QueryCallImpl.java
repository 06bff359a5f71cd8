package graphimpl;

/**
 * A storefront query call as the client makes it.
 */
public final class QueryCallImpl extends graph.RealGraphCall implements graph.QueryCall {
    public QueryCallImpl(graph.ApiClient client, graphql.QueryField<?> query) {
        // false makes the client parse the answer with the query root type.
        super(client, query, false);
    }
}
