package m3;

/** Stand-in for ExoPlayer's AudioAttributes: content type, flags, usage, capture policy. */
public final class c_2 implements com.google.android.exoplayer2.f_2 {
    public final int a;
    public final int flags;
    public final int usage;
    public final int capturePolicy;

    public c_2(int contentType, int flags, int usage, int capturePolicy, Object unused) {
        this.a = contentType;
        this.flags = flags;
        this.usage = usage;
        this.capturePolicy = capturePolicy;
    }

    /** Bundle key of field i. */
    public static String b(int i) {
        return Integer.toString(i, 36);
    }
}
