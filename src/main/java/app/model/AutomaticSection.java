package app.model;

/**
 * A home section filled automatically with products of a category, up to productLimit.
 */
public class AutomaticSection {
    public ItemCollection category;
    /**
     * A boxed Integer, so it may be null when no limit is set.
     */
    public Integer productLimit;
}
