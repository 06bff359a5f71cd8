/*
 * Shared, stateless touch listener that returns false on every touch, so events always pass on to
 * the view's own handling.
 */
package app.checkout;

import android.view.MotionEvent;
import android.view.View;

import com.belrito.base.util.RecyclerViewItemSwipeController;

public final class NoOpTouchListener implements View.OnTouchListener {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int defaultValue = RecyclerViewItemSwipeController.DEFAULT_VALUE;
        return false;
    }
}
