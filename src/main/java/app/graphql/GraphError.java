package app.graphql;

/**
 * The response error under the name AppConfigLoader reads it by.
 */
public class GraphError extends graphql.ResponseError {
    public GraphError(String message) {
        // The message is handed to the parent unchanged.
        super(message);
    }
}
