/*
 * Turns a language-list JSON object into a list of language codes and hands it to the wrapped
 * callback. The source language comes first and is also stored through CacheHelper. The target
 * languages follow in array order, skipping any already in the list. For example, "en" with
 * targets "de" and "en" yields [en, de].
 */
package app.checkout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.shopify.api.ResultCallback;

/**
 * Reads the source language and the target languages from a JSON response
 * and passes them on as one list without duplicates. The source language
 * is also stored.
 */
public class LanguageListCallback implements ResultCallback {

    public final ResultCallback callback;

    public LanguageListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... params) {
        if (success) {
            JSONObject object = (JSONObject) params[0];
            List<String> list = new ArrayList<>();
            // A parsing exception stops reading, but the codes gathered so far are still passed on
            // with success true.
            try {
                if (object.has("language_from")) {
                    CacheHelper.setLanguageFrom(object.getString("language_from"));
                    list.add(object.getString("language_from"));
                }
                if (object.has("languages")) {
                    JSONArray array = object.getJSONArray("languages");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject language = (JSONObject) array.get(i);
                        if (language.has("language_to") && !list.contains(language.getString("language_to"))) {
                            list.add(language.getString("language_to"));
                        }
                    }
                }
            } catch (Exception ex) {}
            callback.onResult(true, list);
        } else {
            // On failure, no list argument is passed at all.
            callback.onResult(false);
        }
    }
}
