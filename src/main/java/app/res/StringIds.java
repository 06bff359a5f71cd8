/*
 * Copies string resource ids from the app's generated R class into constants under the same names,
 * so callers in this package can read them from one place.
 */
package app.res;

/**
 * The string resource ids that this package's callers read, each the R value of the same name.
 */
public final class StringIds {
    /**
     * Each constant must name an existing R.string entry exactly, so renaming or removing that
     * resource breaks this line at compile time.
     */
    public static final int address_required_fields_text = com.belrito.R.string.address_required_fields_text;
    /**
     * The info and warning titles are separate resources, so each alert kind can have its own
     * text.
     */
    public static final int alert_title_info = com.belrito.R.string.alert_title_info;
    public static final int alert_title_warning = com.belrito.R.string.alert_title_warning;
    public static final int ann_error_has_occured = com.belrito.R.string.ann_error_has_occured;
    /**
     * Like every constant here, this is a copy of the R value made when the class loads, so it
     * always equals the generated id.
     */
    public static final int application_alert_button_title_try_again = com.belrito.R.string.application_alert_button_title_try_again;
    public static final int application_alert_message_please_fill = com.belrito.R.string.application_alert_message_please_fill;
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    public static final int checkout_alert_message_adress_last_name_error = com.belrito.R.string.checkout_alert_message_adress_last_name_error;
    /**
     * The three login constants are separate ids, so the empty-email, empty-password and general
     * error cases can each show their own message.
     */
    public static final int login_alert_message_email_cannot_empty = com.belrito.R.string.login_alert_message_email_cannot_empty;
    public static final int login_alert_message_password_cannot_empty = com.belrito.R.string.login_alert_message_password_cannot_empty;
    public static final int login_alert_message_error = com.belrito.R.string.login_alert_message_error;
    public static final int preview_button_title_tap_to_share = com.belrito.R.string.preview_button_title_tap_to_share;
}
