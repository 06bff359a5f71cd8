/*
 * Kotlin function object that takes a QueryResult, posts a ProductFetchTask carrying it to the
 * Android main thread, and returns Unit. The mode maps to the task's kind in a crossed way: mode 0
 * posts kind 1, mode 1 posts kind 0, and any other mode posts kind 2. The same tracker and
 * listener go to every task.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import com.shopify.buy3.b_2.e8_2;

import app.checkout.DialogResultListener;
import app.util.date.QueryResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainThreadPoster implements Function1 {
    public final int mode;
    public final e8_2 tracker;
    public final DialogResultListener listener;

    public MainThreadPoster(e8_2 tracker, DialogResultListener listener, int kind) {
        this.mode = kind;
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public final Object invoke(final Object input) {
        switch (mode) {
            case 0: {
                // The input must be a QueryResult, or the cast throws ClassCastException.
                QueryResult result = (QueryResult) input;
                // A new main-looper Handler is created on each call, and the task runs later,
                // after invoke has already returned.
                new Handler(Looper.getMainLooper()).post(new ProductFetchTask(result, tracker, listener, 1));
                return Unit.INSTANCE;
            }
            case 1: {
                QueryResult result = (QueryResult) input;
                new Handler(Looper.getMainLooper()).post(new ProductFetchTask(result, tracker, listener, 0));
                return Unit.INSTANCE;
            }
            default: {
                QueryResult result = (QueryResult) input;
                new Handler(Looper.getMainLooper()).post(new ProductFetchTask(result, tracker, listener, 2));
                return Unit.INSTANCE;
            }
        }
    }
}
