package m7;

/**
 * The drawable resource ids that this package's callers read, each the R value of the same name.
 */
public final class DrawableIds {
    /**
     * Same value as R.drawable.warning_icon; renaming that resource fails the build here.
     */
    public static final int warning_icon = com.belrito.R.drawable.warning_icon;
}
