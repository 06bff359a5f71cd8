package resources;

/**
 * The string resource ids that this package's callers read, each the R value of the same name.
 */
public final class AppStrings {
    /**
     * Copies the R string id; renaming the resource fails the build here.
     */
    public static final int application_alert_message_no_internet_content = com.belrito.R.string.application_alert_message_no_internet_content;
}
