/*
 * Serves as both the success and the error listener for the delivery options request. An error is
 * reported to ErrorLogger under the "Shopify" label, and the callback gets false with an empty
 * array. A response is passed on as a JSONObject with true.
 */
package app.shopify.api;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class DeliveryOptionsListener implements Response.ErrorListener, Response.Listener
{
    public final ResultCallback listener;
    
    public DeliveryOptionsListener(final ResultCallback listener, final int kind) {
        this.listener = listener;
    }
    
    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        ErrorLogger.reportRequestError("", volleyError, "Shopify", "getDeliveryOptions", null);
        listener.onResult(false, new Object[0]);
    }
    
    @Override
    public void onResponse(final Object response) {
        this.listener.onResult(true, (JSONObject)response);
        Log.i("suc", "s");
    }
}
