package tracking;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values of one analytics tracking request by parameter; kept in memory, sent nowhere. */
public class TrackingRequest {
    public final Map<TrackingParam, String> values = new LinkedHashMap<>();

    /**
     * Setting a parameter again replaces its value. Returns this so calls can be chained.
     */
    public TrackingRequest set(TrackingParam param, String value) {
        values.put(param, value);
        return this;
    }
}
