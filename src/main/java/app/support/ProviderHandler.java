package app.support;

/** Waits for a deferred provider's delegate. */
public interface ProviderHandler {
    /**
     * Typed as Object, so any delegate can be passed without a cast.
     */
    void onProvided(Object delegate);
}
