/*
 * Applies translations to one product and its variants. On success, the JSON in args[0] is parsed
 * against the requested items, and each field of type "product" is applied by key. "keyName" sets
 * the title and "keyDesc" the description. "keyVariantType" renames the variant type at
 * optionIndex, and "keyVariantInfo" renames the variant info at valueIndex inside the variant
 * group at optionIndex. itemIndex is not read, since only one product is held. The product is
 * passed on with true in both branches.
 */
package app.checkout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import app.model.ListItem;
import app.model.VariantGroup;
import app.model.VariantInfo;
import app.model.VariantType;
import app.shopify.api.ResultCallback;
import app.translation.TranslationField;

/**
 * This class retrieves translation values for a product and sets the product's name,
 * description and variant titles.
 */
public class ProductFieldUpdateCallback implements ResultCallback {

    public final ArrayList items;
    public final ListItem product;
    public final ResultCallback callback;


    public ProductFieldUpdateCallback(ArrayList items, ListItem product, ResultCallback callback) {
        this.items = items;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (success) {
            ArrayList<TranslationField> fields = JsonFieldParser.parseTranslations((JSONObject) args[0], this.items);
            ListItem item = this.product;
            for (TranslationField model : fields) {
                // optionIndex and valueIndex must lie within the product's variant lists, or the
                // get calls throw.
                if (model.type.equals("product")) {
                    if(model.key.equals("keyName")) {
                        item.setTitle(model.value);
                    } else if (model.key.equals("keyDesc")) {
                        item.setDescription(model.value);
                    } else if (model.key.equals("keyVariantType")) {
                        ((VariantType) item.getVariantTypes().get(model.optionIndex)).setTitle(model.value);
                    } else if(model.key.equals("keyVariantInfo")) {
                        ((VariantInfo) ((VariantGroup) item.getVariantGroups().get(model.optionIndex)).getVariantInfos().get(model.valueIndex)).setTitle( model.value);
                    }
                }
            }
            this.callback.onResult(true, item);
        } else {
            this.callback.onResult(true, this.product);
        }
    }
}
