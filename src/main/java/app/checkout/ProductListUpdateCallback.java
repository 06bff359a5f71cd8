/*
 * Parses the translation JSON in args[0] against the requested items and passes the fields, with
 * targetList, to JsonFieldParser.applyProductTranslations. targetList is then handed to the
 * wrapped callback. A failed request skips parsing and passes targetList on as it was; both
 * branches report true.
 */
package app.checkout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.shopify.api.ResultCallback;
import app.translation.TranslationField;

/**
 * This class parses translation values from the response and applies them to the products of the list.
 */
public class ProductListUpdateCallback implements ResultCallback {

    public final ArrayList items;
    public final List targetList;
    public final ResultCallback callback;


    public ProductListUpdateCallback(ArrayList items, List targetList, ResultCallback callback) {
        this.items = items;
        this.targetList = targetList;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (success) {
            ArrayList<TranslationField> fields = JsonFieldParser.parseTranslations((JSONObject) args[0], this.items);
            // Runs before the callback so the receiver gets the list after the fields are applied.
            JsonFieldParser.applyProductTranslations(this.targetList, fields);
            this.callback.onResult(true, this.targetList);
        } else {
            this.callback.onResult(true, this.targetList);
        }
    }
}
