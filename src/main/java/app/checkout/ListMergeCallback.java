package app.checkout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.shopify.api.ResultCallback;

/**
 * Merges the translations from a JSON response into the result list and
 * passes the list on. The merge step depends on the {@code mode} field.
 * On failure the list is passed on unchanged.
 */
public final class ListMergeCallback implements ResultCallback {

    public final int mode;
    public final ArrayList items;
    public final List results;
    public final ResultCallback callback;

    public ListMergeCallback(ArrayList items, List results, ResultCallback callback, int mode) {
        this.mode = mode;
        this.items = items;
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, Object[] params) {
        // Both branches report success even when the request failed, so the caller always receives
        // the list, possibly untranslated.
        switch (mode) {
            case 0:
                if (success) {
                    JSONObject listObject = (JSONObject) params[0];
                    // Mode 0 merges with copyTranslations; every other mode uses fillTranslations.
                    JsonFieldParser.copyTranslations(results, JsonFieldParser.parseTranslations(listObject, items));
                    callback.onResult(true, results);
                } else {
                    callback.onResult(true, results);
                }
                break;
            default:
                if (success) {
                    JSONObject listObject = (JSONObject) params[0];
                    JsonFieldParser.fillTranslations(results, JsonFieldParser.parseTranslations(listObject, items));
                    callback.onResult(true, results);
                } else {
                    callback.onResult(true, results);
                }
                break;
        }
    }
}
