/*
 * Forwards each touch on the RecyclerView to the controller's static swipe handler, together with
 * the swipe state captured when this listener was installed and the touched view and event. It is
 * installed by SwipeStartTouchListener on a touch down and never consumes the event, so the
 * RecyclerView keeps handling touches itself.
 */
package app.checkout;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.util.RecyclerViewItemSwipeController;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerViewItemSwipeController controller;
    public final RecyclerView.ViewHolder viewHolder;
    /**
     * dX is frozen at install time; later touches do not update it here.
     */
    public final float dX;
    public final int actionState;
    public final boolean isActive;

    public SwipeTouchListener(RecyclerViewItemSwipeController controller, Canvas canvas, RecyclerView recyclerView,
                       RecyclerView.ViewHolder viewHolder, float dX, int actionState, boolean isActive) {
        this.controller = controller;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.actionState = actionState;
        this.isActive = isActive;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        RecyclerViewItemSwipeController.handleSwipeTouch(
                this.controller,
                this.canvas,
                this.recyclerView,
                this.viewHolder,
                this.dX,
                this.actionState,
                this.isActive,
                view,
                event);
        return false;
    }
}
