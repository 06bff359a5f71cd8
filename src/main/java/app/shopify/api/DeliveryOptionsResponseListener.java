package app.shopify.api;

/**
 * mode 0 parses a delivery-options JSON object into a list; any other mode hands the raw
 * JSONObject to the callback as success.
 */
public final class DeliveryOptionsResponseListener implements com.android.volley.Response.Listener {
    public final int mode;
    public final app.shopify.api.ResultCallback callback;

    public DeliveryOptionsResponseListener(app.shopify.api.ResultCallback resultCallback, int i) {
        this.mode = i;
        this.callback = resultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.mode) {
            case 0:
                app.shopify.api.ResultCallback resultCallback = this.callback;
                org.json.JSONObject jSONObject = (org.json.JSONObject) obj;
                try {
                    // A response without "deliveryOptions" is logged with the whole object and
                    // reported as failure.
                    if (jSONObject.has("deliveryOptions")) {
                        java.lang.reflect.Type type = new app.shopify.api.ItemListTypeToken().getType();
                        resultCallback.onResult(true, (java.util.List) new com.google.gson.Gson().fromJson(jSONObject.get("deliveryOptions").toString(), type));
                    } else {
                        ErrorLogger.log("", jSONObject, "Shopify", "getDeliveryOptions", null);
                        resultCallback.onResult(false);
                    }
                    return;
                } catch (java.lang.Exception e) {
                    ErrorLogger.log("", e, "Shopify", "getDeliveryOptions", null);
                    resultCallback.onResult(false);
                    return;
                }
            default:
                this.callback.onResult(true, (org.json.JSONObject) obj);
                android.util.Log.i("suc", "s");
                return;
        }
    }
}
