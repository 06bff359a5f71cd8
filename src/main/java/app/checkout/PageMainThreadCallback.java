/*
 * Hands a page result to the main thread by posting a PageResultTask, which carries the success
 * flag, args, the wrapped callback and the fallback page. Nothing is read in onResult itself; all
 * handling happens when the posted task runs.
 */
package app.checkout;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.callbacks.PageResultTask;
import app.model.Page;
import app.shopify.api.ResultCallback;

/**
 * Utility class that handles the page result on the main thread.
 */
public class PageMainThreadCallback implements ResultCallback {

    public final ResultCallback callback;
    public final Page page;

    public PageMainThreadCallback(ResultCallback callback, Page page) {
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void onResult(boolean success, @Nullable @org.jetbrains.annotations.Nullable Object... args) {
        new Handler(Looper.getMainLooper()).post(new PageResultTask(success, args, this.callback, this.page));
    }
}
