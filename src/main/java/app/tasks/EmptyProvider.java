package app.tasks;

/** Marks a deferred provider that has no delegate yet. */
public final class EmptyProvider {
    /**
     * A single instance, so an identity check (==) recognises it.
     */
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    private EmptyProvider() {
    }
}
