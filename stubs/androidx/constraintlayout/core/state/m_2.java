package androidx.constraintlayout.core.state;

/** Stand-in for an outlined ConstraintLayout helper: appends char, text, char to a builder. */
public final class m_2 {
    public static void a(StringBuilder sb, char c1, String s, char c2) {
        sb.append(c1);
        sb.append(s);
        sb.append(c2);
    }
}
