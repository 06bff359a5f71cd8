package androidx.constraintlayout.core.state;

/** Stand-in for an outlined ConstraintLayout helper: appends text, char, text, char to a builder. */
public final class q_2 {
    public static void a(StringBuilder sb, String s1, char c1, String s2, char c2) {
        sb.append(s1);
        sb.append(c1);
        sb.append(s2);
        sb.append(c2);
    }
}
