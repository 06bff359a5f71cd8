package o1;

/** Stand-in for an outlined query helper: opens a nested selection (see app.graphql.NestedFieldOpener). */
public final class p_2 {
    public static app.cart.ProductQueryBuilder a(StringBuilder sb, String field, char bracket) {
        return app.graphql.NestedFieldOpener.open(sb, field, bracket);
    }
}
