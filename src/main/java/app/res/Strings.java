package app.res;

/**
 * The string resource ids that this package's callers read, each the R value of the same name.
 */
public final class Strings {
    /**
     * Each name must match its R string exactly; renaming a resource breaks its line at compile
     * time.
     */
    public static final int application_alert_message_current_version = com.belrito.R.string.application_alert_message_current_version;
    public static final int application_alert_message_disable = com.belrito.R.string.application_alert_message_disable;
    /**
     * Keeps the resource name as it is in R.
     */
    public static final int application_alert_message_shopify_disable = com.belrito.R.string.application_alert_message_shopify_disable;
    public static final int no_connection_shop_web = com.belrito.R.string.no_connection_shop_web;
    public static final int trial_ended_upgrade = com.belrito.R.string.trial_ended_upgrade;
}
