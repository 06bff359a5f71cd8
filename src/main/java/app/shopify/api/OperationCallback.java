package app.shopify.api;

import androidx.annotation.Nullable;

public interface OperationCallback {
    /**
     * Same shape as ResultCallback; extra result data may be null.
     */
    void onResult(boolean success, @Nullable Object... resultData);
}
