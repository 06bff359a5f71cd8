package app.model;

/**
 * The products a showcase asks for: the collection, how many, in which order, and the showcase
 * itself.
 */
public class ShowcaseRequest {
    public String collectionId;
    /**
     * A primitive int, so it is 0 rather than null when it is never set.
     */
    public int productCount;
    public SortOption sortOption;
    public Showcase showcase;
}
