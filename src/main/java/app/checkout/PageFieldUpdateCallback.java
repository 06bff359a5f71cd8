/*
 * Applies a translated name and description to a single page. On success, the JSON in args[0] is
 * parsed against the requested items, and only fields of type "page" are used. "keyName" sets the
 * title and "keyDesc" the description. itemIndex is never read, so every matching field writes to
 * this one page, and a later field overrides an earlier one. The page is passed on with true in
 * both branches.
 */
package app.checkout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import app.model.Page;
import app.shopify.api.ResultCallback;
import app.translation.TranslationField;

/**
 * This class retrieves translation values for a page and sets the member variables
 * of the page's name and description.
 */
public class PageFieldUpdateCallback implements ResultCallback {

    public final ArrayList items;
    public final Page page;
    public final ResultCallback callback;


    public PageFieldUpdateCallback(ArrayList items, Page page, ResultCallback callback) {
        this.items = items;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (success) {
            ArrayList<TranslationField> fields = JsonFieldParser.parseTranslations((JSONObject) args[0], this.items);
            Page target = this.page;
            for (TranslationField model : fields) {
                if (model.type.equals("page")) {
                    if(model.key.equals("keyName")) {
                        target.setTitle(model.value);
                    } else if (model.key.equals("keyDesc")) {
                        target.setDescription(model.value);
                    }
                }
            }
            this.callback.onResult(true, target);
        } else {
            this.callback.onResult(true, this.page);
        }
    }
}
