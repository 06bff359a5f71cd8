package app.checkout;

import android.app.Activity;

/** A checkout screen step: the activity it runs in and whether it is loading. */
public class CheckoutFlow {
    public Activity activity;
    /**
     * false until set; the constructor leaves it at its default.
     */
    public boolean loading;

    public CheckoutFlow(Activity activity) {
        this.activity = activity;
    }
}
