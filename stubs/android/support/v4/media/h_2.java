package android.support.v4.media;

/** Stand-in for an outlined string helper: joins three strings. */
public final class h_2 {
    public static String a(String a, String b, String c) {
        return a + b + c;
    }
}
