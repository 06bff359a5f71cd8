package strings;

/**
 * The string resource ids that this package's callers read, each the R value of the same name.
 */
public final class StringIds {
    /**
     * Each constant copies the R id of the same name. Renaming a resource therefore fails
     * compilation here, not at the caller.
     */
    public static final int alert_title_logout = com.belrito.R.string.alert_title_logout;
    public static final int application_alert_message_invalid_email = com.belrito.R.string.application_alert_message_invalid_email;
    public static final int button_title_cancel = com.belrito.R.string.button_title_cancel;
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    public static final int logout_alert_message = com.belrito.R.string.logout_alert_message;
    public static final int write_review_alert_message_empty_star = com.belrito.R.string.write_review_alert_message_empty_star;
}
