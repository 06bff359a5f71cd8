package baseres;

/**
 * The view ids that this package's callers read, each the R value of the same name.
 */
public final class ViewIds {
    /**
     * The same int as R.id.container, usable wherever that id is expected.
     */
    public static final int container = com.belrito.base.R.id.container;
}
