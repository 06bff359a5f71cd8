/*
 * Listens to both the success and the error side of a Volley JSON request and reports to a
 * ResultCallback. A success passes the JSONObject on as onResult(true, json); if that call throws,
 * the exception is logged and the callback gets onResult(false). An error is logged under a
 * provider label picked by type and reported as onResult(false).
 */
package app.shopify.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * type selects the provider named in the logs. The two constructors store the same fields and
 * differ only in parameter order.
 */
public final class ResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int type;

    public final ResultCallback callback;

    public final String tag;

    public ResponseHandler(ResultCallback callback, String tag, int type) {
        this.type = type;
        this.callback = callback;
        this.tag = tag;
    }

    public ResponseHandler(String tag, ResultCallback callback, int type) {
        this.type = type;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Error types 1 and 5 are labelled SearchSpring and 3 BoostSearch. Any other value, 0 and
        // 2 included, takes the default branch, which logs under Weglot with the tag as the method
        // name and also prints the stack trace.
        switch (this.type) {
            case 1:
                ErrorLogger.log(tag, error, "SearchSpring", "searchSpring", null);
                callback.onResult(false);
                return;
            case 3:
                ErrorLogger.log(tag, error, "BoostSearch", "boostSearch", null);
                callback.onResult(false);
                return;
            case 5:
                ErrorLogger.log(tag, error, "SearchSpring", "searchSpring", null);
                callback.onResult(false);
                return;
            default:
                ErrorLogger.log("", error, "Weglot", tag, null);
                callback.onResult(false);
                error.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast is outside the try blocks, so a response that is not a JSONObject throws
        // instead of being reported false.
        JSONObject json = (JSONObject) response;
        // Only type 2 changes the log label, to BoostSearch; every other type logs under
        // SearchSpring.
        switch (this.type) {
            case 0:
                // A callback that throws while handling the success is called a second time, with
                // false.
                try {
                    callback.onResult(true, json);
                } catch (Exception e) {
                    ErrorLogger.log(tag, e, "SearchSpring", "searchSpring", null);
                    callback.onResult(false);
                }
                return;

            case 2:
                try {
                    callback.onResult(true, json);
                } catch (Exception e) {
                    ErrorLogger.log(tag, e, "BoostSearch", "boostSearch", null);
                    callback.onResult(false);
                }
                return;

            default:
                try {
                    callback.onResult(true, json);
                } catch (Exception e) {
                    ErrorLogger.log(tag, e, "SearchSpring", "searchSpring", null);
                    callback.onResult(false);
                }

        }
    }
}
