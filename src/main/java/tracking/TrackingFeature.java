package tracking;

import android.util.Log;

/** Stand-in for the SDK's automatic event tracking feature: starting it is noted in the log; nothing is tracked or sent. */
public final class TrackingFeature {
    public static final TrackingFeature INSTANCE = new TrackingFeature();
    /**
     * Static flag. start() neither reads nor sets it.
     */
    public static boolean enabled;

    /**
     * The private constructor keeps INSTANCE the only object.
     */
    private TrackingFeature() {
    }

    public void start() {
        Log.d("TrackingFeature", "automatic event tracking on (local stand-in)");
    }
}
