package app.res;

/**
 * The colour resource ids that this package's callers read, each the R value of the same name.
 */
public final class ColorIds {
    /**
     * Read from R, so renaming the colour breaks this line at compile time.
     */
    public static final int alert_info = com.belrito.R.color.alert_info;
}
