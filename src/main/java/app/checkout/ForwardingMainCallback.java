/*
 * Moves a result callback onto the main thread: each result, with its error arguments, the target
 * callback and the held results list, is wrapped in a task posted to the main looper.
 */
package app.checkout;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.callbacks.ForwardResultTask;
import app.shopify.api.ResultCallback;

import java.util.ArrayList;

public class ForwardingMainCallback implements ResultCallback {
    public final ResultCallback callback;
    public final ArrayList results;
    public ForwardingMainCallback(ResultCallback callback, ArrayList results) {
        this.callback = callback;
        this.results = results;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... errors) {
        (new Handler(Looper.getMainLooper())).post(new ForwardResultTask(success, errors, this.callback, this.results));

    }
}
