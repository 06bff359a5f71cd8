package baseres;

/**
 * The drawable resource ids that this package's callers read, each the R value of the same name.
 */
public final class DrawableIds {
    /**
     * The same int as R.drawable.logo_placeholder, usable wherever that id is expected.
     */
    public static final int logo_placeholder = com.belrito.base.R.drawable.logo_placeholder;
}
