package graphql;

/**
 * One entry of the "errors" list of a GraphQL answer.
 */
public class ResponseError {
    public final String message;

    public ResponseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Null when the error carried no message.
        return message;
    }
}
