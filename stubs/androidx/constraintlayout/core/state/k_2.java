package androidx.constraintlayout.core.state;

/** Stand-in for an outlined ConstraintLayout helper: adds four fields to a query writer. */
public final class k_2 {
    public static void a(graphql.QueryField<?> query, String f1, String f2, String f3, String f4) {
        query.b(f1);
        query.b(f2);
        query.b(f3);
        query.b(f4);
    }
}
