package app.resources;

/**
 * The colour resource ids that this package's callers read, each the R value of the same name.
 */
public final class ColorIds {
    /**
     * Read from R, so renaming the colour breaks this line at compile time.
     */
    public static final int base_selected = com.belrito.R.color.base_selected;
    public static final int color_26 = com.belrito.R.color.color_26;
}
