package e4;

/** Stand-in for ExoPlayer's metadata decoder holder. */
public final class a_2 {
    /** The frames every decoder accepts: none are skipped here. */
    public static final a_3 b = (majorVersion, id0, id1, id2, id3) -> false;

    /** Says whether a frame (major version, four id bytes) is wanted. */
    public interface a_3 {
        boolean b(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
