package app.extractor;

/** Seeks in a media stream by binary search over times. */
public final class BinarySeeker {
    /**
     * Private constructor: the class only groups the nested converter interface.
     */
    private BinarySeeker() {
    }

    /** Maps a seek time to the stream's own time base. */
    public interface TimeConverter {
        long toTargetTime(long timeUs);
    }
}
