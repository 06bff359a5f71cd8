package k3;

/** Node selections used by the node lookups: DEFAULT is the Product fragment (ShopQuery). */
public final class QueryConstants {
    /**
     * The same selection as NodeQueryDefinitions.DEFAULT.
     */
    public static final app.shop.query.ShopQuery DEFAULT = queries.NodeQueryDefinitions.DEFAULT;
}
