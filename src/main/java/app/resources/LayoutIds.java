package app.resources;

/**
 * The layout resource ids that this package's callers read, each the R value of the same name.
 */
public final class LayoutIds {
    /**
     * Read from R, so renaming the layout breaks this line at compile time.
     */
    public static final int activity_choose_address = com.belrito.R.layout.activity_choose_address;
}
