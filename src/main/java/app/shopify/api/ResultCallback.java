/*
 * Receives a success flag and any result values, which may be null.
 */
package app.shopify.api;

import androidx.annotation.Nullable;

public interface ResultCallback {

    void onResult(boolean success, @Nullable Object... resultData);
}
