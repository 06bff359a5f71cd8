/*
 * Overlays translated text onto a list of blog response objects and then hands the same list on.
 * When the translation request succeeds, the JSON in args[0] is parsed against the requested items
 * into translation fields. Each field of type "blog" with key "keyName" or "keyDesc" sets the
 * title or description of the blog at that field's itemIndex. On failure the list is passed on
 * unchanged.
 */
package app.checkout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.model.ApiResponse;
import app.shopify.api.ResultCallback;
import app.translation.TranslationField;

/**
 * This class retrieves translation values for a list of ApiResponse objects and sets the member variables
 * of the ApiResponse's name and description.
 */
public class BlogFieldUpdateCallback implements ResultCallback {

    /**
     * Items that were sent for translation; parseTranslations reads the response against them.
     */
    public final ArrayList items;
    public final List blogList;
    public final ResultCallback callback;


    public BlogFieldUpdateCallback(ArrayList items, List blogList, ResultCallback callback) {
        this.items = items;
        this.blogList = blogList;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (success) {
            ArrayList<TranslationField> fields = JsonFieldParser.parseTranslations((JSONObject) args[0], this.items);
            List blogs = this.blogList;
            for (TranslationField model : fields) {
                // Fields of other types are skipped. itemIndex must be a valid position in
                // blogList, or get throws.
                if (model.type.equals("blog")) {
                    if(model.key.equals("keyName")) {
                        ((ApiResponse) blogs.get(model.itemIndex)).setTitle(model.value);
                    } else if (model.key.equals("keyDesc")) {
                        ((ApiResponse) blogs.get(model.itemIndex)).setDescription(model.value);
                    }
                }
            }
            this.callback.onResult(true, blogs);
        } else {
            // The failure branch also sends true, so the caller receives the untranslated list as
            // if the request had succeeded.
            this.callback.onResult(true, this.blogList);
        }
    }
}
