package checkout;

/** Takes the answer chosen in a live-config prompt ("YES" / "NO"). */
public interface CheckoutHelper {
    /**
     * Expects the exact strings "YES" or "NO" that the prompt passes.
     */
    void select(String value);
}
