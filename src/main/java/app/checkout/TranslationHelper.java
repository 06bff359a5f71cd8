package app.checkout;

import android.text.TextUtils;
import app.model.ContentItem;
import app.model.ListItem;
import app.model.TranslatableItem;
import app.model.VariantGroup;
import app.model.VariantInfo;
import app.model.VariantType;
import app.shopify.api.ResultCallback;
import app.translation.TranslationField;
import app.translation.TranslationItem;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.belrito.BelritoApplication;
import java.util.ArrayList;
import java.util.List;
import models.Integration;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Content translation through the custom translation service or LangShop. The texts of a batch go
 * out as {"to": language, "texts": [..]} and come back as {"translations": [..]} in the same
 * order; the callback gets true with the response object, or false.
 */
public final class TranslationHelper {
    private TranslationHelper() {
    }

    /**
     * Either integration is enough to turn translation on.
     */
    public static boolean isTranslationEnabled() {
        return Integration.isActive(Integration.LANGSHOP) || Integration.isActive(Integration.CUSTOM_TRANSLATION);
    }

    /** The custom translation service's URL, from its integration settings. */
    public static String getTranslateUrl() {
        return Integration.getValue(Integration.CUSTOM_TRANSLATION, "url");
    }

    public static String getTranslationUrl() {
        return getTranslateUrl();
    }

    /** Sends the values of the fields (TranslationField or TranslationItem) to the URL in the current language. */
    public static void translate(String url, List fields, final ResultCallback callback) {
        JSONObject body = new JSONObject();
        try {
            JSONArray texts = new JSONArray();
            for (Object f : fields) {
                // Each field must be a TranslationField or a TranslationItem; anything else throws
                // ClassCastException. The text order follows fields, which is how the returned
                // translations line up with them.
                texts.put(f instanceof TranslationField ? ((TranslationField) f).value : ((TranslationItem) f).value);
            }
            body.put("to", JsonFieldParser.getLanguage());
            body.put("texts", texts);
        } catch (JSONException e) {
            callback.onResult(false);
            return;
        }
        // An empty or null URL, or an empty batch, fails right away without a request. The
        // callback then runs on the caller's thread, not from Volley.
        if (TextUtils.isEmpty(url) || fields.isEmpty()) {
            callback.onResult(false);
            return;
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                response -> callback.onResult(true, response),
                error -> callback.onResult(false));
        // All translation requests share TranslationManager's single queue.
        TranslationManager.getRequestQueue().add(request);
    }

    /**
     * Like the two aliases below, this forwards to translate; the URL alone decides which service
     * answers.
     */
    public static void requestLangShopTranslation(String url, List fields, ResultCallback callback) {
        translate(url, fields, callback);
    }

    public static void requestLangShop(String url, List items, ResultCallback callback) {
        translate(url, items, callback);
    }

    public static void requestTranslations(String url, List items, ResultCallback callback) {
        translate(url, items, callback);
    }

    private static TranslationField field(String type, String key, String value, int index, int optionIndex, int valueIndex) {
        TranslationField field = new TranslationField();
        field.type = type;
        field.key = key;
        field.value = value;
        field.index = index;
        // The same position is stored as both index and itemIndex, so readers of either field see
        // it.
        field.itemIndex = index;
        field.optionIndex = optionIndex;
        field.valueIndex = valueIndex;
        return field;
    }

    /** The name, description, option names and option values of a product. */
    public static ArrayList<TranslationField> buildItemFields(ListItem item, int index) {
        ArrayList<TranslationField> fields = new ArrayList<>();
        // Empty texts are skipped, so a field's place in the batch is not its position in the
        // item. index, optionIndex and valueIndex locate it instead.
        if (!TextUtils.isEmpty(item.getTitle())) {
            fields.add(field("product", "keyName", item.getTitle(), index, 0, 0));
        }
        if (!TextUtils.isEmpty(item.getDescription())) {
            fields.add(field("product", "keyDesc", item.getDescription(), index, 0, 0));
        }
        if (item.getVariantTypes() != null) {
            for (int o = 0; o < item.getVariantTypes().size(); o++) {
                // optionIndex is the option's position. For example, with options Size and Color,
                // Color is optionIndex 1.
                fields.add(field("product", "keyVariantType", ((VariantType) item.getVariantTypes().get(o)).getTitle(), index, o, 0));
            }
        }
        if (item.getVariantGroups() != null) {
            for (int o = 0; o < item.getVariantGroups().size(); o++) {
                List infos = ((VariantGroup) item.getVariantGroups().get(o)).getVariantInfos();
                for (int v = 0; v < infos.size(); v++) {
                    // The pair gives the group and the value within it. For example, the third
                    // value of the second group is optionIndex 1, valueIndex 2.
                    fields.add(field("product", "keyVariantInfo", ((VariantInfo) infos.get(v)).getTitle(), index, o, v));
                }
            }
        }
        return fields;
    }

    /** The names of the categories. */
    public static ArrayList<TranslationField> buildCategoryFields(List<TranslatableItem> items) {
        ArrayList<TranslationField> fields = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).getName())) {
                // i stays the category's list position even after skipped names. For example, with
                // names at 0 and 2 and an empty name at 1, the indexes are 0 and 2.
                fields.add(field("category", "keyName", items.get(i).getName(), i, 0, 0));
            }
        }
        return fields;
    }

    /** The texts of a stored content item; the social config holds only links and ids, so none. */
    public static ArrayList<TranslationItem> collectTranslatables(ContentItem item) {
        // Always empty, so passing the result to translate makes the callback get false at once.
        return new ArrayList<>();
    }

    /** The language chosen in the language list ("languageCode"), else the store's default. */
    static String language() {
        // Read from preferences on every call, so a new language choice applies to the next batch.
        return BelritoApplication.instance.prefs.getString("languageCode", CacheHelper.getDefaultLanguage());
    }
}
