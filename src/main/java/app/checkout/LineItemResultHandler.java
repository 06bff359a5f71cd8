/*
 * Result callback that fills in line-item titles from a JSON response. On success it parses
 * `results[0]` against `lineItemTemplates` and copies "checkoutLineItem" values into the entries
 * of `lineItems` chosen by each field's index. Either way, the same list is passed on to
 * `callback` with `true`.
 */
package app.checkout;

import androidx.annotation.Nullable;

import app.shopify.api.ResultCallback;
import entries.FieldEntry;
import response.BaseResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class LineItemResultHandler implements ResultCallback {
    public final ArrayList lineItemTemplates;
    public final List lineItems;
    public final ResultCallback callback;

    public LineItemResultHandler(ArrayList lineItemTemplates, List lineItems, ResultCallback callback) {
        this.lineItemTemplates = lineItemTemplates;
        this.lineItems = lineItems;
        this.callback = callback;
    }

    @Override
    // app.shopify.api.ResultCallback
    public void onResult(boolean success, @Nullable Object... results) {
        if (success) {
            // `results[0]` must be a `JSONObject`. Each parsed entry carries a type, key, value
            // and an index into `lineItems`.
            Iterator<FieldEntry> it = JsonFieldParser.parseFields((JSONObject) results[0], this.lineItemTemplates).iterator();
            while (it.hasNext()) {
                FieldEntry entry = it.next();
                if (entry.type.equals("checkoutLineItem")) {
                    if (entry.key.equals("keyName")) {
                        String value = entry.value;
                        // "keyName" sets the title on the line item itself. `entry.index` must be
                        // a valid position in `lineItems`, or `get` throws.
                        BaseResponse lineItem = (com.shopify.buy3.b_2.p1_2) this.lineItems.get(entry.index);
                        lineItem.fields.put(lineItem.getFieldKey("title"), value);
                    } else if (entry.key.equals("keyVariantType")) {
                        String variantValue = entry.value;
                        // "keyVariantType" sets the title on the object that `p()` returns, not on
                        // the line item.
                        BaseResponse detail = ((com.shopify.buy3.b_2.p1_2) this.lineItems.get(entry.index)).p();
                        detail.fields.put(detail.getFieldKey("title"), variantValue);
                    }
                }
            }
            this.callback.onResult(true, this.lineItems);
            return;
        }
        // On failure, the list is passed on unchanged and still reported with `true`.
        this.callback.onResult(true, this.lineItems);
    }
}
