package variables;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Custom variables of a visit: numbered name/value slots, written as JSON {"1":["name","value"],...}. */
public class CustomVariableSet {
    /**
     * LinkedHashMap keeps slots in first-put order; putting an index again replaces its pair
     * without moving it.
     */
    public final Map<Integer, String[]> slots = new LinkedHashMap<>();

    public void put(int index, String name, String value) {
        slots.put(index, new String[]{name, value});
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        for (Map.Entry<Integer, String[]> slot : slots.entrySet()) {
            try {
                // A failing put only drops this slot; the other slots are still written.
                json.put(String.valueOf(slot.getKey()), new JSONArray().put(slot.getValue()[0]).put(slot.getValue()[1]));
            } catch (org.json.JSONException ignored) {
            }
        }
        // For example, put(1, "lang", "en") alone gives {"1":["lang","en"]}.
        return json.toString();
    }
}
