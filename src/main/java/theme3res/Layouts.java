package theme3res;

/**
 * The layout resource ids that this package's callers read, each the R value of the same name.
 */
public final class Layouts {
    /**
     * Same ids as the theme's R layouts. Renaming a layout breaks compilation here.
     */
    public static final int activity_main_theme3 = com.belrito.theme3.R.layout.activity_main_theme3;
    public static final int layout_fast_action_theme3 = com.belrito.theme3.R.layout.layout_fast_action_theme3;
}
