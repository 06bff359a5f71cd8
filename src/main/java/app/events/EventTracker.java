package app.events;

import android.util.Base64;
import android.util.Log;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the analytics event tracker: events, identities and the payloads the code builds
 * are recorded in memory and logged; nothing is sent anywhere.
 */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();
    /** Everything tracked so far, as "name: values" lines. */
    public static final List<String> recorded = Collections.synchronizedList(new ArrayList<>());
    /**
     * Static, so the last identified user is shared by every caller.
     */
    public static String identity;

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public static void identify(String userId) {
        identity = userId;
        recorded.add("identify: " + userId);
    }

    public void track(String event, Map values) {
        // recorded is a synchronized list, so concurrent adds do not interleave. It grows by one
        // line per call.
        recorded.add(event + ": " + values);
        Log.d("EventTracker", event + " " + values);
    }

    public void logEvent(String event, Map values) {
        track(event, values);
    }

    /** A new event payload with the event name. */
    public static JSONObject createEvent(String name) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("event", name);
        return event;
    }

    /** The object's fields as a JSON object. */
    public static JSONObject toJson(Object value) throws JSONException {
        // Goes through Gson, so only the fields Gson serializes appear. A value that Gson writes
        // as a non-object throws JSONException.
        return new JSONObject(new Gson().toJson(value));
    }

    /** The payload in the base64 form the tracking endpoint takes ("" for none). */
    public static String encode(JSONObject event) {
        // NO_WRAP keeps the output on one line. getBytes() uses the platform default charset.
        return event == null ? "" : Base64.encodeToString(event.toString().getBytes(), Base64.NO_WRAP);
    }

    public static void send(String payload) {
        recorded.add("send: " + payload);
    }
}
