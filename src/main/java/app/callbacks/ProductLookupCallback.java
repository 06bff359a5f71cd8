package app.callbacks;

import android.app.Activity;

import app.checkout.DialogResultListener;

/**
 * A product looked up from a list (a tile's tap or quick add): the answer's follow-up, made from its success (the product
 * page, the variant chooser), runs on the UI thread.
 */
public final class ProductLookupCallback implements DialogResultListener {
    public final Activity activity;
    public final java.util.function.Function<Boolean, Runnable> next;

    public ProductLookupCallback(Activity activity, java.util.function.Function<Boolean, Runnable> next) {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public void onComplete(boolean success) {
        // The follow-up is built on the calling thread from the outcome, then run on the UI
        // thread.
        activity.runOnUiThread(next.apply(success));
    }
}
