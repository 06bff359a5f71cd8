package app.checkout;

import app.shopify.api.ResultCallback;
import java.util.ArrayList;
import java.util.List;

/** Merges the translated showcase titles into the list and passes it on, as {@link ListMergeCallback} mode 0 does. */
public final class ShowcaseTranslateCallback implements ResultCallback {
    public final ListMergeCallback merge;

    public ShowcaseTranslateCallback(ArrayList batch, List list, ResultCallback callback) {
        // Mode 0 selects the showcase merge. MenuTranslateCallback uses mode 1 with the same kind
        // of batch and list.
        this.merge = new ListMergeCallback(batch, list, callback, 0);
    }

    @Override
    public void onResult(boolean success, Object... results) {
        merge.onResult(success, results);
    }
}
