package z2;

/** Stand-in for Google's transport context builder holder. */
public final class b_2 {
    /** The transport context builder as the store reads it back (extras in field b). */
    public static class b_3 extends i_2.a_2 {
    }
}
