/*
 * Adapts a CompletionCallback to the ResultCallback interface by passing on only the success flag;
 * any result values are ignored.
 */
package app.shopify.api;

import androidx.annotation.Nullable;

import common.CompletionCallback;

public class CallbackAdapter implements ResultCallback {
    public final CompletionCallback callback;

    public CallbackAdapter(CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... results) {
        callback.onComplete(success);
    }
}
