package androidx.appcompat.view;

/** Stand-in for an outlined string helper: joins two strings. */
public final class a_2 {
    public static String a(String a, String b) {
        return a + b;
    }
}
