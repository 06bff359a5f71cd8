package o1;

/** Stand-in for an outlined query helper: fills and closes a nested selection (see app.graphql.NestedFieldCloser). */
public final class r_2 {
    public static void a(StringBuilder sb, app.cart.ProductQueryBuilder fields, char close, char separator, String next) {
        app.graphql.NestedFieldCloser.close(sb, fields, close, separator, next);
    }
}
