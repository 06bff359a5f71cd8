package id3;

/** Stand-in for ExoPlayer's ID3 decoder holder. */
public final class TagDecoder {
    /** Says whether an ID3 frame (major version, four id bytes) is wanted. */
    public interface FramePredicate {
        boolean matchesTagSignature(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
