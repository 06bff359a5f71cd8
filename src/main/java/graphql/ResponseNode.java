package graphql;

/**
 * A response type that is a node (has an id), such as the checkout.
 */
public abstract class ResponseNode extends ResponseObject {
}
