/*
 * Sends app content for machine translation and hands the outcome to a per-content callback. Each
 * entry point makes the same three-way choice: when isLangShopEnabled() is true it reports failure
 * at once (categories excepted), when content translation is on it builds indexed fields and sends
 * them, and otherwise it reports failure. The index on each field records the content's position
 * in the given list. Every failure report calls onResult(false) synchronously on the caller's
 * thread.
 */
package app.checkout;

import android.text.TextUtils;

import app.model.ApiResponse;
import app.model.AppConfig;
import app.model.ListItem;
import app.model.Page;
import app.model.TranslatableItem;
import app.shopify.api.ResultCallback;
import app.translation.TranslationField;
import app.translation.TranslationItem;

import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;

import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.List;

public class TranslationRequests {

    public static void translatePage(Page page, final ResultCallback callback) {
        // This flag is checked first, so when both flags are on, this method reports failure
        // without translating.
        if (AppConfig.isLangShopEnabled()) {
            callback.onResult(false);
        } else if (AppConfig.isContentTranslationEnabled()) {
            ArrayList<TranslationField> translatableFields = new ArrayList<>();
            int index = 0;
            // An empty name or description is skipped, so a page with neither sends an empty field
            // list.
            if (!TextUtils.isEmpty(page.getName())) {
                TranslationField field = new TranslationField();
                // A single page uses index 0 for both fields; key and type tell them apart.
                field.index = index;
                field.key = "keyName";
                field.type = "page";
                field.value = page.getName();
                translatableFields.add(field);
            }
            if (!TextUtils.isEmpty(page.getDescription())) {
                TranslationField field = new TranslationField();
                field.index = index;
                field.key = "keyDesc";
                field.type = "page";
                field.value = page.getDescription();
                translatableFields.add(field);
            }

            TranslationHelper.translate(TranslationHelper.getTranslateUrl(), translatableFields,
                    new PageTranslationCallback(translatableFields, page, callback));
        } else {
            callback.onResult(false);
        }
    }

    public static void translateItems(List<ListItem> itemList, final ResultCallback callback) {
        if (AppConfig.isLangShopEnabled()) {
            callback.onResult(false);
        } else if (AppConfig.isContentTranslationEnabled()) {
            final ArrayList<TranslationField> translatableFields = new ArrayList<>();
            // Each item's fields carry its list position, so an item at position 2 yields fields
            // indexed 2.
            for (int index = 0; index < itemList.size(); index++) {
                translatableFields.addAll(TranslationHelper.buildItemFields(itemList.get(index), index));
            }

            TranslationHelper.translate(TranslationHelper.getTranslateUrl(), translatableFields,
                    new ItemTranslationCallback(translatableFields, itemList, callback));
        } else {
            callback.onResult(false);
        }
    }

    /** One product's name, description and option names and values (the product page). */
    public static void translateProduct(ListItem product, final ResultCallback callback) {
        if (AppConfig.isLangShopEnabled()) {
            callback.onResult(false);
        } else if (AppConfig.isContentTranslationEnabled()) {
            ArrayList<TranslationField> translatableFields = TranslationHelper.buildItemFields(product, 0);
            TranslationHelper.translate(TranslationHelper.getTranslateUrl(), translatableFields,
                    new ProductFieldUpdateCallback(translatableFields, product, callback));
        } else {
            callback.onResult(false);
        }
    }

    /** The checkout's line names and their variants' names (the basket's lines), keyed by line position. */
    public static void translateLineItems(List lineItems, final ResultCallback callback) {
        if (AppConfig.isLangShopEnabled()) {
            callback.onResult(false);
        } else if (AppConfig.isContentTranslationEnabled()) {
            ArrayList<TranslationItem> items = new ArrayList<>();
            for (int index = 0; index < lineItems.size(); index++) {
                // Two items per line, name first, so three lines give six items.
                com.shopify.buy3.b_2.p1_2 line = (com.shopify.buy3.b_2.p1_2) lineItems.get(index);
                items.add(lineItemText(index, "keyName", line.o()));
                items.add(lineItemText(index, "keyVariantType", line.p().t()));
            }
            // Line items go through a different translator than the other entry points, with the
            // language taken from JsonFieldParser.
            JsonFieldParser.translate(JsonFieldParser.getLanguage(), items, new LineItemResultHandler(items, lineItems, callback));
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Builds one translation item tagged with the "checkoutLineItem" source.
     */
    private static TranslationItem lineItemText(int index, String key, String value) {
        TranslationItem item = new TranslationItem();
        item.index = index;
        item.key = key;
        item.source = "checkoutLineItem";
        item.value = value;
        return item;
    }

    public static void translateCategories(List<TranslatableItem> list, final ResultCallback callback) {
        if (AppConfig.isLangShopEnabled()) {
            // The time is taken before filtering and the request, and is handed to the result
            // callback.
            long currentTime = System.currentTimeMillis();
            List<CategoryDto> categoryList =  BelritoApplication.instance.categories;
            // With no loaded categories there is nothing to match against, so failure is reported.
            if (categoryList != null && categoryList.size() > 0) {
                final ArrayList<TranslatableItem> filteredItems = new ArrayList<>();
                // Keeps only items whose id, as a string, equals the id of a category that has a
                // non-empty external id; break stops at the first match, so each list entry is
                // added at most once. Example: ids 5 and 7 checked against category 5 (with an
                // external id) and category 7 (null external id) keep only 5.
                for (TranslatableItem item : list) {
                    for (CategoryDto category : BelritoApplication.instance.categories) {
                        if (category.getExternalId() != null && !TextUtils.isEmpty(category.getExternalId().toString())) {
                            String categoryId = BelritoUtils.asString(category.getId());
                            String itemId = BelritoUtils.asString(item.getId());
                            if (categoryId.equals(itemId)) {
                                filteredItems.add(item);
                                break;
                            }
                        }
                    }
                }

                final ArrayList<TranslationField> fieldList = TranslationHelper.buildCategoryFields(filteredItems);
                TranslationHelper.requestLangShopTranslation("https://api.langshop.app/translate", fieldList,
                        new LangShopTranslationCallback(fieldList, filteredItems, list, currentTime, callback));
            } else {
                callback.onResult(false);
            }
        } else if (AppConfig.isContentTranslationEnabled()) {
            // Without the lang-shop flag, all categories are sent unfiltered.
            final ArrayList<TranslationField> fieldList = TranslationHelper.buildCategoryFields(list);
            TranslationHelper.translate(TranslationHelper.getTranslateUrl(), fieldList,
                    new CategoryTranslationCallback(fieldList, list, callback));
        } else {
            callback.onResult(false);
        }
    }

    public static void translateBlogs(List<ApiResponse> list, ResultCallback callback) {
        if (AppConfig.isLangShopEnabled()) {
            callback.onResult(false);
        } else if (AppConfig.isContentTranslationEnabled()) {
            ArrayList<TranslationField> translatableFields = new ArrayList<>();
            // Example: a first blog with name and description and a second with description only
            // give fields (0, keyName), (0, keyDesc), (1, keyDesc).
            for (int index = 0; index < list.size(); index++) {
                ArrayList<TranslationField> fields = new ArrayList<>();
                ApiResponse response = list.get(index);
                if (!TextUtils.isEmpty(response.getName())) {
                    TranslationField field = new TranslationField();
                    field.index = index;
                    field.key = "keyName";
                    field.type = "blog";
                    field.value = response.getName();
                    fields.add(field);
                }
                if (!TextUtils.isEmpty(response.getDescription())) {
                    TranslationField field = new TranslationField();
                    field.index = index;
                    field.key = "keyDesc";
                    field.type = "blog";
                    field.value = response.getDescription();
                    fields.add(field);
                }
                translatableFields.addAll(fields);
            }

            // An empty list still sends a request, with no fields.
            TranslationHelper.translate(TranslationHelper.getTranslateUrl(), translatableFields,
                    new BlogTranslationCallback(translatableFields, list, callback));
        } else {
            callback.onResult(false);
        }
    }

}
