package app.checkout;

import app.model.ApiResponse;
import app.model.ContentItem;
import app.model.ListItem;
import app.model.MenuItem;
import app.model.Showcase;
import app.model.TranslatableItem;
import app.model.VariantGroup;
import app.model.VariantInfo;
import app.model.VariantType;
import app.shopify.api.ResultCallback;
import app.translation.TranslationField;
import app.translation.TranslationItem;
import entries.FieldEntry;
import java.util.ArrayList;
import java.util.List;
import models.Integration;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a translation response ({"translations": [..]}, in the order the texts were sent) back
 * onto the fields it was made from, and applies translated fields to the models they came from.
 */
public final class JsonFieldParser {
    private JsonFieldParser() {
    }

    /** Whether order texts go through translation (any translation service is on). */
    public static boolean isEnabled() {
        return TranslationHelper.isTranslationEnabled();
    }

    /** The language texts are translated into. */
    public static String getLanguage() {
        return TranslationHelper.language();
    }

    public static void translate(String language, List items, ResultCallback callback) {
        TranslationHelper.translate(TranslationHelper.getTranslateUrl(), items, callback);
    }

    /**
     * One translated field per sent item (TranslationField or TranslationItem) that has a
     * translation: type from its type or source, itemIndex from its index, optionIndex from its
     * option or line index.
     */
    public static ArrayList<TranslationField> parseTranslations(JSONObject response, List items) {
        ArrayList<TranslationField> fields = new ArrayList<>();
        // A null response, or one without a "translations" array, gives an empty list.
        JSONArray translations = response == null ? null : response.optJSONArray("translations");
        if (translations == null) {
            return fields;
        }
        // Pairs by position and stops at the shorter list, so extra items or extra translations
        // are dropped.
        for (int i = 0; i < items.size() && i < translations.length(); i++) {
            Object item = items.get(i);
            TranslationField field = new TranslationField();
            // Any item that is not a TranslationField is cast to TranslationItem; another type
            // throws ClassCastException.
            if (item instanceof TranslationField) {
                TranslationField sent = (TranslationField) item;
                field.type = sent.type;
                field.key = sent.key;
                field.index = sent.index;
                // itemIndex copies index; the apply methods use it to find the target.
                field.itemIndex = sent.index;
                field.optionIndex = sent.optionIndex;
                field.valueIndex = sent.valueIndex;
            } else {
                TranslationItem sent = (TranslationItem) item;
                field.type = sent.source;
                field.key = sent.key;
                field.index = sent.index;
                field.itemIndex = sent.index;
                // valueIndex is left unset for TranslationItem sources.
                field.optionIndex = sent.subIndex;
            }
            // A field is added at every paired position; optString never returns null.
            field.value = translations.optString(i);
            fields.add(field);
        }
        return fields;
    }

    /** The translated fields as entries (type, key, value, index). */
    public static ArrayList<FieldEntry> parseFields(JSONObject response, List items) {
        ArrayList<FieldEntry> entries = new ArrayList<>();
        for (TranslationField f : parseTranslations(response, items)) {
            FieldEntry entry = new FieldEntry();
            entry.type = f.type;
            entry.key = f.key;
            entry.value = f.value;
            entry.index = f.itemIndex;
            entries.add(entry);
        }
        return entries;
    }

    /** Sets each translated value on the item at its index (language/category item, menu item, showcase or, keyDetail, its detail at the option index). */
    public static void applyTranslations(List targets, List<TranslationField> fields) {
        for (TranslationField f : fields) {
            // Fields pointing past the end of targets are skipped.
            if (f.itemIndex >= targets.size()) {
                continue;
            }
            Object target = targets.get(f.itemIndex);
            // Checks run in this order: a Showcase keyDetail field sets a detail title at
            // optionIndex, any other key the showcase title.
            if (target instanceof TranslatableItem) {
                ((TranslatableItem) target).setValue(f.value);
            } else if (target instanceof MenuItem) {
                ((MenuItem) target).setTitle(f.value);
            } else if (target instanceof Showcase && "keyDetail".equals(f.key)) {
                ((Showcase) target).details.get(f.optionIndex).title = f.value;
            } else if (target instanceof Showcase) {
                ((Showcase) target).setTitle(f.value);
            }
        }
    }

    /** Merges translated showcase titles. */
    public static void copyTranslations(List targets, List<TranslationField> fields) {
        applyTranslations(targets, fields);
    }

    /** Merges translated menu titles. */
    public static void fillTranslations(List targets, List<TranslationField> fields) {
        applyTranslations(targets, fields);
    }

    public static void applyBlogTranslations(List blogs, List<TranslationField> fields) {
        for (TranslationField f : fields) {
            // No bound check here: itemIndex must be within blogs and hold an ApiResponse; keys
            // other than keyName and keyDesc are ignored.
            ApiResponse blog = (ApiResponse) blogs.get(f.itemIndex);
            if ("keyName".equals(f.key)) {
                blog.setTitle(f.value);
            } else if ("keyDesc".equals(f.key)) {
                blog.setDescription(f.value);
            }
        }
    }

    public static void applyProductTranslations(List products, List<TranslationField> fields) {
        for (TranslationField f : fields) {
            // Every itemIndex must be within products and hold a ListItem; for variant keys,
            // optionIndex and valueIndex must also be in range.
            ListItem item = (ListItem) products.get(f.itemIndex);
            if ("keyName".equals(f.key)) {
                item.setTitle(f.value);
            } else if ("keyDesc".equals(f.key)) {
                item.setDescription(f.value);
            } else if ("keyVariantType".equals(f.key)) {
                ((VariantType) item.getVariantTypes().get(f.optionIndex)).setTitle(f.value);
            } else if ("keyVariantInfo".equals(f.key)) {
                ((VariantInfo) ((VariantGroup) item.getVariantGroups().get(f.optionIndex)).getVariantInfos().get(f.valueIndex)).setTitle(f.value);
            }
        }
    }

    /** A content item's texts ({@link TranslationHelper#collectTranslatables}: none), so nothing to set. */
    public static void applyItemTranslations(ContentItem target, List<TranslationField> fields) {
    }
}
