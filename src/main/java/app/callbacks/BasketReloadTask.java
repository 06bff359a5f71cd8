package app.callbacks;

import android.view.View;
import com.belrito.base.activity.CommonBasketActivity;

/** Hides the basket's progress and reloads the basket; mode 1 also refreshes the totals. */
public final class BasketReloadTask implements Runnable {
    public final CommonBasketActivity activity;
    public final int mode;

    public BasketReloadTask(CommonBasketActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Progress is hidden before the reload in every mode.
        activity.progressLayout.setVisibility(View.GONE);
        activity.reloadBasket();
        // Only mode 1 refreshes the totals; any other value just reloads the basket.
        if (mode == 1) {
            activity.updateTotals();
        }
    }
}
