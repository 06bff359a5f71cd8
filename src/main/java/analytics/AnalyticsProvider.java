package analytics;

import java.util.Map;

import app.events.EventTracker;

/** Stand-in for the product analytics SDK: its client's events are recorded by the local EventTracker; nothing is sent. */
public final class AnalyticsProvider {
    /**
     * One shared instance; get() always returns this same object.
     */
    private static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    public final Client client = new Client();

    private AnalyticsProvider() {
    }

    public static AnalyticsProvider get() {
        return INSTANCE;
    }

    public static final class Client {
        public void trackEvent(String name, Map<String, ?> values) {
            // Every event, with its values map, goes to the EventTracker singleton; this method
            // does nothing else with it.
            EventTracker.getInstance().track(name, values);
        }
    }
}
