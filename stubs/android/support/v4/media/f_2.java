package android.support.v4.media;

/** Stand-in for an outlined string helper: a StringBuilder holding the two strings. */
public final class f_2 {
    public static StringBuilder a(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
