package app.checkout;

import app.shopify.api.ResultCallback;
import java.util.ArrayList;
import java.util.List;

/** Applies the products' translated texts (see {@link ProductListUpdateCallback}). */
public class ItemTranslationCallback extends ProductListUpdateCallback {
    public ItemTranslationCallback(ArrayList fields, List products, ResultCallback callback) {
        super(fields, products, callback);
    }
}
