package klaviyo;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.EventTracker;

/**
 * Klaviyo events as the login code builds them (payloads by app.events.EventTracker); requests
 * are recorded by the tracker stand-in, not sent.
 */
public final class KlaviyoHelper {
    private KlaviyoHelper() {
    }

    /**
     * Throws JSONException when the payload cannot be built.
     */
    public static JSONObject createEvent(String name) throws JSONException {
        return EventTracker.createEvent(name);
    }

    public static JSONObject toProperties(Object value) throws JSONException {
        return EventTracker.toJson(value);
    }

    public static String encode(JSONObject payload) {
        return EventTracker.encode(payload);
    }

    public static String buildTrackUrl(JSONObject event) {
        // The encoded payload is appended as is, so encode must give text safe in a query string.
        return "https://a.klaviyo.com/api/track?data=" + encode(event);
    }

    public static void sendRequest(String url) {
        EventTracker.send(url);
    }
}
