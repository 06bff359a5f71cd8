package app.checkout;

/**
 * Receives one yes/no outcome of a lookup or load. Callers and implementers reach the single
 * callback under several names; each name forwards to the next, so an implementer overrides any
 * one of them and every caller's name reaches it. It is a common.CompletionCallback. A category
 * lookup answers under onFinished, so a class that also hears product lookups (a
 * {@link DialogResultListener}, whose failures come as onResult) takes categories from
 * onFinished to onSearchReady.
 */
public interface CategoryLookupCallback extends common.CompletionCallback {
    /**
     * The defaults form a loop back to onComplete; an implementer that overrides none of them
     * recurses until StackOverflowError.
     */
    @Override
    default void onComplete(boolean success) { onFinished(success); }

    default void onFinished(boolean success) { onConfirmed(success); }

    default void onConfirmed(boolean success) { onCategoryResult(success); }

    default void onCategoryResult(boolean success) { onCategoryLookup(success); }

    default void onCategoryLookup(boolean success) { onToggled(success); }

    default void onToggled(boolean success) { onSearchReady(success); }

    default void onSearchReady(boolean success) { onResult(success); }

    /**
     * Closes the loop: onResult leads back to onComplete.
     */
    default void onResult(boolean success) { onComplete(success); }
}
