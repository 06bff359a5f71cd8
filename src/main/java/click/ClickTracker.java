package click;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keys of tracked clicks still waiting for their event; kept in memory. */
public final class ClickTracker {
    public static final ClickTracker INSTANCE = new ClickTracker();
    /**
     * A synchronized set: single calls are thread-safe, but iterating it needs synchronized
     * (keys).
     */
    public static final Set<String> keys = Collections.synchronizedSet(new HashSet<>());

    private ClickTracker() {
    }

    /** Forgets a key; the flag (save) has nothing to write here, the keys live in memory. */
    public static void remove(String key, boolean save) {
        keys.remove(key);
    }

    /** Work run on the UI thread for the tracker. */
    public interface Callback {
        void dispatch();
    }
}
