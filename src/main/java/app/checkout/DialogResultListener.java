package app.checkout;

/**
 * Receives the yes/no outcome of a product or dialog load. As with {@link CategoryLookupCallback}
 * the one callback goes by several names, each forwarding to the next; onComplete starts this
 * listener's own chain, so a class that is both gets its dialog override from onComplete.
 */
public interface DialogResultListener extends CategoryLookupCallback {
    /**
     * Replaces the inherited start, so onComplete runs this loop instead; with nothing overridden
     * it recurses until StackOverflowError.
     */
    @Override
    default void onComplete(boolean success) { setResult(success); }

    default void setResult(boolean success) { onLoaded(success); }

    default void onLoaded(boolean success) { postEvent(success); }

    default void postEvent(boolean success) { onProductLookup(success); }

    default void onProductLookup(boolean success) { onCancelled(success); }

    default void onCancelled(boolean success) { onComplete(success); }
}
