/*
 * Result callback that receives an index, a message, an ItemModel and a SearchFilterCallback.
 */
package app.callbacks;

import app.checkout.SearchFilterCallback;
import app.model.ItemModel;

public interface ApiResultCallback {
    void onResult(int index, String message, ItemModel item, SearchFilterCallback searchFilterCallback);
}
