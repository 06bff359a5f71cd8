package res;

/**
 * The string resource ids that this package's callers read, each the R value of the same name.
 */
public final class StringIds {
    /**
     * Copies of R string ids, so removing either resource fails the build here.
     */
    public static final int application_alert_message_checkout_no_shipping = com.belrito.R.string.application_alert_message_checkout_no_shipping;
    public static final int basket_out_of_stock_content = com.belrito.R.string.basket_out_of_stock_content;
}
