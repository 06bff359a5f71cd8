package app.tracker;

/** Analytics tracker settings: the key events are sent under. */
public class TrackerConfig {
    /**
     * Fixed at construction; a new config is needed to change the key.
     */
    public final String writeKey;

    public TrackerConfig(String writeKey) {
        this.writeKey = writeKey;
    }
}
