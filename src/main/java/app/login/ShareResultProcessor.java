package app.login;

import android.os.Bundle;
import app.ui.click.PendingCall;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/** Reports a platform call's outcome (success with results, cancel, error) to the callback, when there is one. */
public final class ShareResultProcessor {
    public final FacebookCallback<Bundle> callback;

    /**
     * A null callback is allowed; every outcome is then dropped silently.
     */
    public ShareResultProcessor(FacebookCallback<Bundle> callback) {
        this.callback = callback;
    }

    public void onSuccess(PendingCall call, Bundle results) {
        // Each outcome checks for null because the callback is optional.
        if (callback != null) {
            callback.onSuccess(results);
        }
    }

    public void onCancel(PendingCall call) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void onError(PendingCall call, FacebookException error) {
        if (callback != null) {
            // The error reaches the callback as it is, without wrapping.
            callback.onError(error);
        }
    }
}
