/*
 * Parses the translation JSON in args[0] against the requested items and passes the fields to
 * JsonFieldParser.applyItemTranslations with the single target item. That same item is then handed
 * to the wrapped callback. On failure the item goes on untranslated, and the flag sent on is true
 * in both branches.
 */
package app.checkout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import app.model.ContentItem;
import app.shopify.api.ResultCallback;
import app.translation.TranslationField;

/**
 * This class parses translation values from the response and applies them to the item.
 */
public class ItemListUpdateCallback implements ResultCallback {

    public final ArrayList items;
    public final ContentItem target;
    public final ResultCallback callback;


    public ItemListUpdateCallback(ArrayList items, ContentItem target, ResultCallback callback) {
        this.items = items;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (success) {
            // On success, args[0] must be the response JSONObject, or the cast throws.
            ArrayList<TranslationField> fields = JsonFieldParser.parseTranslations((JSONObject) args[0], this.items);
            JsonFieldParser.applyItemTranslations(this.target, fields);
            this.callback.onResult(true, this.target);
        } else {
            this.callback.onResult(true, this.target);
        }
    }
}
