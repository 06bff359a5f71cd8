package app.checkout;

import app.shopify.api.ResultCallback;
import java.util.ArrayList;
import java.util.List;

/** Merges the translated category names into the list and passes it on, as {@link ListMergeCallback} mode 0 does. */
public final class CategoryTranslationCallback implements ResultCallback {
    public final ListMergeCallback merge;

    public CategoryTranslationCallback(ArrayList batch, List list, ResultCallback callback) {
        // Mode 0 is the category-name merge; batch, list and callback go to it unchanged.
        this.merge = new ListMergeCallback(batch, list, callback, 0);
    }

    @Override
    public void onResult(boolean success, Object... results) {
        // Forwards success and results untouched; merging and the onward call happen in merge.
        merge.onResult(success, results);
    }
}
