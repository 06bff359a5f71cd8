package androidx.constraintlayout.core.state;

/** Stand-in for an outlined ConstraintLayout helper: appends char, text, char, text to a builder. */
public final class n_2 {
    public static void a(StringBuilder sb, char c1, String s1, char c2, String s2) {
        sb.append(c1);
        sb.append(s1);
        sb.append(c2);
        sb.append(s2);
    }
}
