package app.resources;

/**
 * The animation resource ids that this package's callers read, each the R value of the same name.
 */
public final class AnimIds {
    /**
     * Read from R; each name must match its animation resource exactly, or the build fails.
     */
    public static final int fade_in = com.belrito.R.anim.fade_in;
    public static final int slide_in_left = com.belrito.R.anim.slide_in_left;
    public static final int slide_out_down = com.belrito.R.anim.slide_out_down;
    public static final int slide_out_right = com.belrito.R.anim.slide_out_right;
}
