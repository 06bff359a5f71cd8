/*
 * Moves the product screen's image pager to a stored page when the runnable is run.
 */
package tasks;

import com.belrito.theme3.activity.Theme3ProductDetailActivity;

/** Shows the gallery page the photo screen was left at. */
public class ScrollToPositionRunnable implements Runnable {
    public final Theme3ProductDetailActivity activity;
    public final int position;

    public ScrollToPositionRunnable(Theme3ProductDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // false jumps straight to the page with no scroll animation.
        activity.getImagePager().setCurrentItem(position, false);
    }
}
