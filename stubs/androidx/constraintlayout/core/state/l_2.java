package androidx.constraintlayout.core.state;

/** Stand-in for an outlined ConstraintLayout helper: opens an inline fragment, then appends text and a char. */
public final class l_2 {
    public static void a(graphql.QueryField<?> query, String typeName, StringBuilder sb, String s, char c) {
        query.c(typeName);
        sb.append(s);
        sb.append(c);
    }
}
