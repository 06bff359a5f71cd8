package android.support.v4.media;

/** Stand-in for an outlined string helper: a StringBuilder that starts with the text. */
public final class e_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
