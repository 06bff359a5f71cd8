package app.checkout;

/** The order selection of a checkout; reading {@link #marker} loads this class. */
public final class OrderFields {
    /**
     * Defaults to 0; nothing in this class assigns it.
     */
    public static int marker;

    private OrderFields() {
    }
}
