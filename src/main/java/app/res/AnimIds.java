package app.res;

/**
 * The animation resource ids that this package's callers read, each the R value of the same name.
 */
public final class AnimIds {
    /**
     * Read from R, so renaming the resource breaks these lines at compile time.
     */
    public static final int fade_in = com.belrito.R.anim.fade_in;
    public static final int slide_out_left = com.belrito.R.anim.slide_out_left;
}
