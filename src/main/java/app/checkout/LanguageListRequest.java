package app.checkout;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import org.json.JSONObject;

/** Fetches the list of offered languages (a JSON object with "language_from" and the languages). */
public class LanguageListRequest extends JsonObjectRequest {
    /**
     * Passes everything through unchanged: the listener gets the parsed JSON object, and failures
     * go to errorListener.
     */
    public LanguageListRequest(int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
