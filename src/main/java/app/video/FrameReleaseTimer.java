package app.video;

import android.view.Display;

/** Times video frame releases to the display's refresh: the vsync period and the release offset, in nanoseconds. */
public class FrameReleaseTimer {
    /**
     * Both start at Long.MIN_VALUE + 1, and nothing in this class changes them, so readers must
     * handle that value.
     */
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;

    /** Watches the default display. */
    public interface DisplayHelper {
        /** Told the display to time against (null when none). */
        interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
