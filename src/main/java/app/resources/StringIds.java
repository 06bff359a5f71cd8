/*
 * Collects in one class the string resource ids this package's code reads, so callers refer to
 * StringIds fields instead of the generated R class; removing or renaming a resource makes this
 * class fail to compile rather than a distant caller.
 */
package app.resources;

/**
 * The string resource ids that this package's callers read, each the R value of the same name.
 */
public final class StringIds {
    /**
     * These are ids, not text: each must be resolved through a Context or Resources lookup, and
     * because the resource build assigns the numbers they can differ between builds, so they
     * should not be persisted.
     */
    public static final int ann_error_has_occured = com.belrito.R.string.ann_error_has_occured;
    public static final int application_alert_message_discount_empty = com.belrito.R.string.application_alert_message_discount_empty;
    public static final int application_alert_message_gift_card_empty = com.belrito.R.string.application_alert_message_gift_card_empty;
    public static final int application_alert_message_thank_you = com.belrito.R.string.application_alert_message_thank_you;
    public static final int application_alert_title_an_error_occurred = com.belrito.R.string.application_alert_title_an_error_occurred;
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    public static final int checkout_header_title_address_billing_info = com.belrito.R.string.checkout_header_title_address_billing_info;
    public static final int checkout_header_title_address_shipping_info = com.belrito.R.string.checkout_header_title_address_shipping_info;
    public static final int checkout_title_billing = com.belrito.R.string.checkout_title_billing;
    public static final int my_profile_action_button_title_address_book = com.belrito.R.string.my_profile_action_button_title_address_book;
    public static final int reset_password_alert_message_success = com.belrito.R.string.reset_password_alert_message_success;
    public static final int search_filter_text_filter = com.belrito.R.string.search_filter_text_filter;
    public static final int write_review_alert_message_success = com.belrito.R.string.write_review_alert_message_success;
    public static final int write_review_alert_title_success = com.belrito.R.string.write_review_alert_title_success;
}
