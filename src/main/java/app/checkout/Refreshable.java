package app.checkout;

/**
 * Element that can be refreshed
 */
public interface Refreshable {
    /**
     * Refresh the element
     */
    void refresh();
}
