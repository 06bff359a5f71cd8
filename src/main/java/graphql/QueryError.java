package graphql;

/**
 * The response error as the graph client creates it (also a GraphError and a ResponseError).
 */
public class QueryError extends app.graphql.GraphError {
    public QueryError(String message) {
        // The message may be null.
        super(message);
    }
}
