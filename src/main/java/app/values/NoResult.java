package app.values;

/** The value a result callback returns when the result carries nothing. */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
