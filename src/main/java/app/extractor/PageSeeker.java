package app.extractor;

/** Seeks in a paged media stream; keeps the stream's total duration. */
public class PageSeeker {
    /**
     * The total duration in microseconds, fixed at construction.
     */
    public final long durationUs;

    public PageSeeker(long durationUs) {
        this.durationUs = durationUs;
    }
}
