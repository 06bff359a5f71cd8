package androidx.constraintlayout.core.state;

/** Stand-in for an outlined ConstraintLayout helper: appends text and a char, then opens an inline fragment. */
public final class o_2 {
    public static void a(StringBuilder sb, String s, char c, graphql.QueryField<?> query, String typeName) {
        sb.append(s);
        sb.append(c);
        query.c(typeName);
    }
}
