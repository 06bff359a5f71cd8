package app.tracker.install;

import app.tracker.TrackerConfig;

/** Builds tracker events with the given settings ({@link #config}). */
public class TrackerEventBuilder {
    public final TrackerConfig config;

    public TrackerEventBuilder(TrackerConfig config) {
        this.config = config;
    }
}
