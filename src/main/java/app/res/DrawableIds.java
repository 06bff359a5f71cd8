package app.res;

/**
 * The drawable resource ids that this package's callers read, each the R value of the same name.
 */
public final class DrawableIds {
    /**
     * Read from R; renaming either drawable breaks these lines at compile time.
     */
    public static final int alert_info = com.belrito.R.drawable.alert_info;
    public static final int warning_icon = com.belrito.R.drawable.warning_icon;
}
