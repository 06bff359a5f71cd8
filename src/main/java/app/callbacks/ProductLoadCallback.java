package app.callbacks;

import app.checkout.DialogResultListener;
import com.belrito.base.activity.CommonBasketActivity;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One basket product's reload: a loaded product's basket key joins the list, and the last of the
 * shared counter hands the list to the basket on its UI thread.
 */
public final class ProductLoadCallback implements DialogResultListener {
    public final CommonBasketActivity activity;
    public final AtomicInteger remaining;
    public final ArrayList loadedKeys;
    public final String key;

    public ProductLoadCallback(CommonBasketActivity activity, AtomicInteger remaining, ArrayList loadedKeys, String key) {
        this.activity = activity;
        this.remaining = remaining;
        this.loadedKeys = loadedKeys;
        this.key = key;
    }

    @Override
    public void onComplete(boolean success) {
        if (success) {
            // Locked because loads can finish on different threads and ArrayList is not
            // thread-safe.
            synchronized (loadedKeys) {
                loadedKeys.add(key);
            }
        }
        // Failures count down too, so the list is handed on once every load has answered.
        if (remaining.decrementAndGet() == 0) {
            activity.runOnUiThread(new ActionTask(activity, loadedKeys, true));
        }
    }
}
