/*
 * Passes a result on to another ResultCallback, forwarding the objects only on success and
 * dropping them on failure.
 */
package app.shopify.api;

import androidx.annotation.Nullable;

public class ForwardingCallback implements ResultCallback {

    public final ResultCallback callback;

    public ForwardingCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object[] objects) {
        if (success) {
            callback.onResult(true, objects);
        } else {
            callback.onResult(false);
        }
    }
}
