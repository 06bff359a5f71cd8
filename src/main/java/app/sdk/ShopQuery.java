package app.sdk;

/** The shop selection asked for at start-up (see {@link app.shop.query.ShopQuery}). */
public final class ShopQuery {
    public static final app.shop.query.ShopQuery INSTANCE = app.shop.query.ShopQuery.KIND_ZERO;

    /**
     * The constructor is private, so callers only use the shared INSTANCE.
     */
    private ShopQuery() {
    }
}
