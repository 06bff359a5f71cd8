package app.theme3.resources;

/**
 * The view ids that this package's callers read, each the R value of the same name.
 */
public final class ViewIds {
    /**
     * The same value as com.belrito.theme3.R.id.recommendedLy.
     */
    public static final int recommendedLy = com.belrito.theme3.R.id.recommendedLy;
}
