/*
 * Moves a list result to the main thread. Every call posts a ListResultTask to the main looper,
 * carrying the success flag, args, the requested items, the target list and the wrapped callback.
 * All handling happens when the posted task runs, not inside onResult.
 */
package app.checkout;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.shopify.api.ResultCallback;
import app.ui.click.ListResultTask;

/**
 * Utility class that handles the list result on the main thread.
 */
public class ListMainThreadCallback implements ResultCallback {

    public final ArrayList items;
    public final List targetList;
    public final ResultCallback callback;


    public ListMainThreadCallback( ArrayList items, List targetList, ResultCallback callback) {
        this.items = items;
        this.targetList = targetList;
        this.callback = callback;
    }

    @Override
    public void onResult(final boolean success, @Nullable final Object... args) {

        new Handler(Looper.getMainLooper()).post(new ListResultTask(success, args, this.items, this.targetList, this.callback));
    }
}
