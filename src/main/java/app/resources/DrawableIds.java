package app.resources;

/**
 * The drawable resource ids that this package's callers read, each the R value of the same name.
 */
public final class DrawableIds {
    /**
     * Read from R, so renaming either drawable breaks these lines at compile time.
     */
    public static final int checkout_billing = com.belrito.R.drawable.checkout_billing;
    public static final int order_success_icon = com.belrito.R.drawable.order_success_icon;
}
