package app.shopify.api;

/**
 * Receives the outcome of a request with whatever values it produced (none, a message, models).
 * It is an {@link OperationCallback} (the same callback), so it goes wherever that one is taken.
 */
public interface LegacyResultCallback extends OperationCallback {
}
