package app.checkout;

import app.shopify.api.ResultCallback;
import java.util.ArrayList;
import java.util.List;

/** Merges the translated menu titles into the list and passes it on, as {@link ListMergeCallback} mode 1 does. */
public final class MenuTranslateCallback implements ResultCallback {
    public final ListMergeCallback merge;

    public MenuTranslateCallback(ArrayList batch, List list, ResultCallback callback) {
        // Mode 1 selects the menu merge. ShowcaseTranslateCallback uses mode 0 with the same kind
        // of batch and list.
        this.merge = new ListMergeCallback(batch, list, callback, 1);
    }

    @Override
    public void onResult(boolean success, Object... results) {
        merge.onResult(success, results);
    }
}
