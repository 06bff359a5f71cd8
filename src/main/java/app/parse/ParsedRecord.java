package app.parse;

import org.json.JSONException;
import org.json.JSONObject;

/** A record read from a JSON text: its key, header and body (null when missing); toString gives it back as JSON. */
public final class ParsedRecord {
    public final String key;
    public final JSONObject header;
    public final JSONObject body;

    public ParsedRecord(String value) throws JSONException {
        JSONObject json = new JSONObject(value);
        this.header = json.optJSONObject("header");
        this.body = json.optJSONObject("body");
        // An explicit "key" wins; otherwise the header's id; null when neither is present.
        this.key = json.optString("key", header == null ? null : header.optString("id", null));
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // In org.json, putting null removes the key, so missing parts are left out of the
            // text.
            json.put("key", key);
            json.put("header", header);
            json.put("body", body);
        } catch (JSONException e) {
            // If a put fails, the record reads as an empty object.
            return "{}";
        }
        return json.toString();
    }
}
