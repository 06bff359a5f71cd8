package app.shopify.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * type selects the provider named in the logs. Every constructor branch stores the same fields, so
 * the two constructors differ only in parameter order.
 */
public final class ResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int type;

    public final ResultCallback callback;

    public final String tag;

    public ResponseHandler(ResultCallback callback, String tag, int type) {
        if (type != 2) {
            this.type = type;
            this.callback = callback;
            this.tag = tag;
        } else {
            this.type = type;
            this.callback = callback;
            this.tag = tag;
        }
    }

    public ResponseHandler(String tag, ResultCallback callback, int type) {
        if (type != 3) {
            if (type != 5) {
                this.type = type;
                this.tag = tag;
                this.callback = callback;
            } else {
                this.type = type;
                this.tag = tag;
                this.callback = callback;
            }
        } else {
            this.type = type;
            this.tag = tag;
            this.callback = callback;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.type) {
            case 1:
                String searchSpringRequestTag = this.tag;
                ResultCallback callback = this.callback;
                ErrorLogger.log(searchSpringRequestTag, error, "SearchSpring", "searchSpring", null);
                callback.onResult(false);
                return;
            case 3:
                String boostSearchRequestTag = this.tag;
                ResultCallback callback2 = this.callback;
                ErrorLogger.log(boostSearchRequestTag, error, "BoostSearch", "boostSearch", null);
                callback2.onResult(false);
                return;
            case 5:
                String clearSearchRequestTag = this.tag;
                ResultCallback callback3 = this.callback;
                ErrorLogger.log(clearSearchRequestTag, error, "SearchSpring", "searchSpring", null);
                callback3.onResult(false);
                return;
            // Types not listed are logged under Weglot, with the tag passed as the method name and
            // an empty tag.
            default:
                String str = this.tag;
                ResultCallback callback6 = this.callback;
                ErrorLogger.log("", error, "Weglot", str, null);
                callback6.onResult(false);
                error.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        ResultCallback callback;
        String requestTag;
        switch (this.type) {
            case 0:
                callback = this.callback;
                requestTag = this.tag;
                JSONObject jsonObject = (JSONObject) response;
                // If the callback throws while handling success, it is called again with false, so
                // it can see both outcomes.
                try {
                    callback.onResult(true, jsonObject);
                } catch (Exception e) {
                    ErrorLogger.log(requestTag, e, "SearchSpring", "searchSpring", null);
                    callback.onResult(false);
                }
                return;

            case 2:
                callback = this.callback;
                requestTag = this.tag;
                JSONObject jsonObject2 = (JSONObject) response;
                try {
                    callback.onResult(true, jsonObject2);
                } catch (Exception e2) {
                    ErrorLogger.log(requestTag, e2, "BoostSearch", "boostSearch", null);
                    callback.onResult(false);
                }
                return;

            // Type 2 is logged as BoostSearch. Every other type is logged as SearchSpring.
            default:
                callback = this.callback;
                requestTag = this.tag;
                JSONObject jsonObject3 = (JSONObject) response;
                try {
                    callback.onResult(true, jsonObject3);
                } catch (Exception e3) {
                    ErrorLogger.log(requestTag, e3, "SearchSpring", "searchSpring", null);
                    callback.onResult(false);
                }

        }
    }
}
