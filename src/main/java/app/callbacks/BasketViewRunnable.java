package app.callbacks;

import android.view.View;
import com.belrito.base.activity.CommonBasketActivity;

/** Basket view step after a request: mode 0 shows the progress layout, any other mode hides it. */
public final class BasketViewRunnable implements Runnable {
    public final CommonBasketActivity activity;
    public final int mode;

    public BasketViewRunnable(CommonBasketActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any value other than 0, negatives included, hides the progress layout.
        activity.progressLayout.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
    }
}
