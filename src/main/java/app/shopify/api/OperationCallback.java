package app.shopify.api;

import androidx.annotation.Nullable;

public interface OperationCallback {
    /**
     * Same shape as ResultCallback; extra result data may be null.
     */
    void onResult(boolean success, @Nullable Object... resultData);

    /** The same callback under the name the response handlers use. */
    default void onComplete(boolean success, @Nullable Object... resultData) { onResult(success, resultData); }
}
