package app.extractor;

/** Maps a media time (microseconds) to a stream position time, scaled by the stream's rate. */
public class TimeMapper {
    public final long scale;
    public final long divisor;

    public TimeMapper(long scale, long divisor) {
        this.scale = scale;
        this.divisor = divisor;
    }

    public long mapTime(long timeUs) {
        // Multiplies first to keep precision: 1000000 × 90000 / 1000000 = 90000. A zero divisor
        // throws.
        return timeUs * scale / divisor;
    }
}
