/*
 * Writes translated titles directly into the raw response data of a list of orders. On success,
 * the JSON in args[0] is parsed against the requested items. For each field of type "order",
 * itemIndex picks the order, and optionIndex picks an entry in the list reached through
 * n().p().n(). Key "keyName" overwrites the title of that entry's n() object, and "keyVariantType"
 * overwrites the title of its n().q() object. The orders are then passed on with true; on failure
 * they are passed on unchanged, also with true.
 */
package app.checkout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import graphql.ResponseObject;
import app.shopify.api.ResultCallback;
import app.translation.TranslationField;

/**
 * This class retrieves translation values for a list of order objects and sets the titles
 * of each order's line items and of their variants.
 */
public class OrderFieldUpdateCallback implements ResultCallback {

    public final ArrayList items;
    public final List orderList;
    public final ResultCallback callback;


    public OrderFieldUpdateCallback(ArrayList items, List orderList, ResultCallback callback) {
        this.items = items;
        this.orderList = orderList;
        this.callback = callback;
    }

    @Override
    public void onResult( boolean success, @Nullable Object... args) {
        if (success) {
            ArrayList<TranslationField> fields = JsonFieldParser.parseTranslations((JSONObject) args[0], this.items);
            List orders = this.orderList;
            for (TranslationField model : fields) {
                if (model.type.equals("order")) {
                    if(model.key.equals("keyName")) {
                        ResponseObject selectedOption =
                                ((com.shopify.buy3.b_2.s6_2) ((com.shopify.buy3.b_2.n6_2) orders.get(model.itemIndex)).n().p().n().get(model.optionIndex)).n();
                        // The value is stored in responseData under the key that fieldKey("title")
                        // returns, bypassing any setter.
                        selectedOption.responseData.put(selectedOption.fieldKey("title"), model.value);
                    } else if (model.key.equals("keyVariantType")) {
                        ResponseObject selectedOption =
                                ((com.shopify.buy3.b_2.s6_2) ((com.shopify.buy3.b_2.n6_2) orders.get(model.itemIndex)).n().p().n().get(model.optionIndex)).n().q();
                        selectedOption.responseData.put(selectedOption.fieldKey("title"), model.value);
                    }
                }
            }
            this.callback.onResult(true, orders);
        } else {
            this.callback.onResult(true, this.orderList);
        }
    }
}
