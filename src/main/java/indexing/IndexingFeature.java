package indexing;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the SDK's app indexing feature: turning it on is noted in the log; nothing is indexed or sent. */
public final class IndexingFeature {
    public static final IndexingFeature INSTANCE = new IndexingFeature();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private IndexingFeature() {
    }

    /**
     * Only logs; it does not set enabled, which stays false unless set elsewhere.
     */
    public static void initialize() {
        Log.d("IndexingFeature", "app indexing on (local stand-in)");
    }
}
