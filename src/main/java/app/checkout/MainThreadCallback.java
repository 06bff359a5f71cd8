package app.checkout;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.shopify.api.LegacyResultCallback;
import app.callbacks.BasketRefreshTask;

/**
 * Forwards results to the main Looper so that the controller can be
 * updated from the main thread.
 */
public class MainThreadCallback implements LegacyResultCallback {

    public final TranslationController target;

    public MainThreadCallback(TranslationController target) {
        this.target = target;
    }

    /**
     * Posts the callback on the main thread.
     */
    @Override
    public void onResult(boolean success, @Nullable Object... params) {

        // A new Handler is made per result; the posted task runs on the main thread after this
        // method returns.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new BasketRefreshTask(this, success));
    }
}
