package androidx.constraintlayout.core.state;

/** Stand-in for an outlined ConstraintLayout helper: appends text, char, text to a builder. */
public final class p_2 {
    public static void a(StringBuilder sb, String s1, char c, String s2) {
        sb.append(s1);
        sb.append(c);
        sb.append(s2);
    }
}
