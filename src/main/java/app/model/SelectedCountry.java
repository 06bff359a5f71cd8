package app.model;

/**
 * The country the user picked for shipping, kept for the process.
 */
public class SelectedCountry {
    /**
     * These are static fields: one value for the whole process, which is lost when the process
     * ends.
     */
    public static String countryCode;
    public static String code;
}
