/*
 * Flattens a JSON object into a map from each top-level key to its value's string form.
 */
package app.util.misc;

import android.support.v4.media.e_2;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapper {

    public final Map<String, String> toMap(JSONObject json) {
        try {
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object valObj = json.get(key);
                String value = valObj.toString();
                // JSONObject.NULL, whose toString is "null", and the literal string "null" both
                // become a Java null; nested objects and arrays stay as their JSON text.
                value = value.equals("null") ? null : value;
                map.put(key, value);
            }
            return map;
        } catch (JSONException ex) {
            Log.d("RB", e_2.a("Json object deserialize error: ").append(ex.getMessage()).toString());
            return new HashMap<>();
        }
    }
}
