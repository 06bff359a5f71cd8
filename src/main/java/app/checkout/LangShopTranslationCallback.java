/*
 * Forwards a LangShop translation result to a TranslationTimingCallback built from the same
 * fields, filtered items, list, start time and callback.
 */
package app.checkout;

import app.shopify.api.ResultCallback;
import java.util.ArrayList;
import java.util.List;

/** Applies LangShop's category translations onto the full list (see {@link TranslationTimingCallback}). */
public final class LangShopTranslationCallback implements ResultCallback {
    public final TranslationTimingCallback timing;

    public LangShopTranslationCallback(ArrayList fields, ArrayList filteredItems, List list, long startTime, ResultCallback callback) {
        this.timing = new TranslationTimingCallback(fields, filteredItems, list, startTime, callback);
    }

    @Override
    public void onResult(boolean success, Object... results) {
        // The success flag and results pass through exactly as received; nothing else happens
        // here.
        timing.onResult(success, results);
    }
}
