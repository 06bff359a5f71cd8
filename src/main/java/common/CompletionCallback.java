package common;

/** Hears whether a load finished well (app.checkout.CategoryLookupCallback extends it). */
public interface CompletionCallback {
    /**
     * Gets true when the load succeeded, false when it failed.
     */
    void onComplete(boolean success);
}
