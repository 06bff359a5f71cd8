package app.shopify.api;

import android.os.Handler;
import android.os.Looper;
import app.checkout.DialogResultListener;
import java.util.concurrent.atomic.AtomicInteger;

/** Counts one saved batch of products; the last of totalCount batches tells the listener on the main thread. */
public final class ProductsSaveTransaction implements ResultCallback {
    public final AtomicInteger completedCount;
    public final int totalCount;
    public final DialogResultListener listener;

    public ProductsSaveTransaction(AtomicInteger completedCount, int totalCount, DialogResultListener listener) {
        this.completedCount = completedCount;
        this.totalCount = totalCount;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        if (completedCount.incrementAndGet() == totalCount) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(true));
        }
    }
}
