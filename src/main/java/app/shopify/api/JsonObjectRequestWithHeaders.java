/*
 * Volley JSON object request whose headers are replaced by a single content-type: application/json
 * entry.
 */
package app.shopify.api;

import app.lifecycle.MapUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

public class JsonObjectRequestWithHeaders extends JsonObjectRequest
{
    public JsonObjectRequestWithHeaders(final int method, final String url, final JSONObject jsonObject, final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, jsonObject, listener, errorListener);
    }
    
    @Override
    public Map<String, String> getHeaders() {
        // Only this one header is sent; headers from the superclass are not merged in.
        return MapUtils.singletonMap("content-type", "application/json");
    }
}
