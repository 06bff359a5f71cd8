package m7;

/**
 * The string resource ids that this package's callers read, each the R value of the same name.
 */
public final class StringIds {
    /**
     * Each constant equals the R string id of its name, so removing or renaming that resource
     * fails the build here.
     */
    public static final int alert_title_warning = com.belrito.R.string.alert_title_warning;
    public static final int ann_error_has_occured = com.belrito.R.string.ann_error_has_occured;
    public static final int button_title_ok = com.belrito.R.string.button_title_ok;
    public static final int login_alert_message_error = com.belrito.R.string.login_alert_message_error;
}
