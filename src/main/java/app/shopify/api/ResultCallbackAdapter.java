/*
 * Adapts a varargs ResultCallback to an OperationCallback: success forwards only args[0], and
 * failure drops every argument.
 */
package app.shopify.api;

import androidx.annotation.Nullable;

public class ResultCallbackAdapter implements ResultCallback {
    public final OperationCallback callback;

    public ResultCallbackAdapter(OperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable @org.jetbrains.annotations.Nullable Object... args) {
        if (success) {
            // Success requires at least one argument; any beyond the first are ignored.
            callback.onResult(true, args[0]);
        } else {
            callback.onResult(false);
        }
    }
}
