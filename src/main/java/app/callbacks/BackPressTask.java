/*
 * Runnable that, when run, calls onBackPressed on the customize-product-detail activity it was
 * built with.
 */
package app.callbacks;

import com.belrito.base.activity.CustomizeProductDetailActivity;

public final class BackPressTask implements Runnable {
    public final int mode;
    public final CustomizeProductDetailActivity activity;

    @Override
    public final void run() {
        activity.onBackPressed();
    }

    public BackPressTask(CustomizeProductDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
