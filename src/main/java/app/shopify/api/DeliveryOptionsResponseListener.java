/*
 * Handles a Volley response in one of two modes. Mode 0 parses the "deliveryOptions" entry of a
 * JSONObject into a list with Gson and reports it. When the key is missing or parsing throws, it
 * logs the problem and reports failure. Any other mode passes the raw JSONObject to the callback
 * as a success.
 */
package app.shopify.api;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

public final class DeliveryOptionsResponseListener implements Response.Listener {
    public final int mode;
    public final ResultCallback callback;

    public DeliveryOptionsResponseListener(ResultCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.mode) {
            case 0:
                // This cast sits outside the try, so a response that is not a JSONObject throws
                // ClassCastException here instead of reporting failure.
                JSONObject json = (JSONObject) response;
                try {
                    if (json.has("deliveryOptions")) {
                        // The entry is turned back into a string and parsed with the generic type
                        // captured by ItemListTypeToken.
                        Type type = new ItemListTypeToken().getType();
                        callback.onResult(true, (List) new Gson().fromJson(json.get("deliveryOptions").toString(), type));
                    } else {
                        // When the key is absent, the whole response is logged so the log shows
                        // what actually came back.
                        ErrorLogger.log("", json, "Shopify", "getDeliveryOptions", null);
                        callback.onResult(false);
                    }
                    return;
                } catch (Exception e) {
                    ErrorLogger.log("", e, "Shopify", "getDeliveryOptions", null);
                    callback.onResult(false);
                    return;
                }
            default:
                this.callback.onResult(true, (JSONObject) response);
                Log.i("suc", "s");
                return;
        }
    }
}
