package common;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.model.TranslatableItem;
import model.ItemGroup;

/**
 * Translated texts from a JSON answer ({name: text}): parseItems gives each item the text under its
 * name; applyItems stores the filled items with their group.
 */
public final class JsonHelper {
    private JsonHelper() {
    }

    /**
     * Items are changed in place; only those whose name is a key of json are returned, in input
     * order. Every entry must be a TranslatableItem.
     */
    public static List<TranslatableItem> parseItems(JSONObject json, ArrayList items) {
        List<TranslatableItem> filled = new ArrayList<>();
        for (Object item : items) {
            TranslatableItem translatable = (TranslatableItem) item;
            if (json.has(translatable.getName())) {
                translatable.setValue(json.optString(translatable.getName()));
                filled.add(translatable);
            }
        }
        return filled;
    }

    public static void applyItems(ItemGroup group, List<TranslatableItem> items) {
        app.checkout.CacheHelper.cacheItems(items);
    }
}
