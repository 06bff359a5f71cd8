/*
 * Touch listener that drives a two-phase swipe on a RecyclerView row, with the phase picked by
 * which constructor built it. In the release phase it records on the controller whether the touch
 * has ended, marks the swipe visible when released far enough left, and while the swipe is not
 * GONE swaps in a waiting-phase listener and makes every attached row unclickable. The waiting
 * phase installs a SwipeTouchListener on the next touch down, which forwards the gesture to the
 * controller. Every touch returns false so the RecyclerView still handles it.
 */
package app.checkout;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.util.RecyclerViewItemSwipeController;

import java.util.Objects;

public final class SwipeStartTouchListener implements View.OnTouchListener {
    // 0: handles the release of a swipe, 1: waits for the next touch down
    public final int mode;
    public final RecyclerViewItemSwipeController controller;
    public final float dX;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dY;
    public final int actionState;
    public final boolean isCurrentlyActive;

    /**
     * Release-phase constructor; it differs from the other one only in parameter order, which
     * picks the mode.
     */
    public SwipeStartTouchListener(RecyclerViewItemSwipeController recyclerViewItemSwipeController, float dX, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dY, int actionState, boolean isCurrentlyActive) {
        this.mode = 0;
        controller = recyclerViewItemSwipeController;
        this.dX = dX;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    /**
     * Waiting-phase constructor, used by the release phase to re-register itself with the same
     * captured values.
     */
    public SwipeStartTouchListener(RecyclerViewItemSwipeController recyclerViewItemSwipeController, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        this.mode = 1;
        controller = recyclerViewItemSwipeController;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 1: {
                RecyclerViewItemSwipeController recyclerViewItemSwipeController = this.controller;
                int defaultValue = RecyclerViewItemSwipeController.DEFAULT_VALUE;
                Objects.requireNonNull(recyclerViewItemSwipeController);
                // Action 0 is ACTION_DOWN; other actions leave the current listener in place.
                if (motionEvent.getAction() == 0) {
                    this.recyclerView.setOnTouchListener(new SwipeTouchListener(recyclerViewItemSwipeController, this.canvas, this.recyclerView, this.viewHolder, this.dY, this.actionState, this.isCurrentlyActive));
                }
                return false;
            }
            default:
                RecyclerViewItemSwipeController recyclerViewItemSwipeController = this.controller;
                float dX = this.dX;
                Canvas canvas = this.canvas;
                RecyclerView recyclerView = this.recyclerView;
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                float dY = this.dY;
                int state = this.actionState;
                boolean active = this.isCurrentlyActive;
                int defaultValue = RecyclerViewItemSwipeController.DEFAULT_VALUE;
                Objects.requireNonNull(recyclerViewItemSwipeController);
                boolean actionMasked;
                // Actions 3 and 1 are ACTION_CANCEL and ACTION_UP, so isSwipeOpen is true only
                // once the touch has ended.
                if (motionEvent.getAction() == 3 || motionEvent.getAction() == 1) {
                    actionMasked = true;
                } else {
                    actionMasked = false;
                }
                recyclerViewItemSwipeController.isSwipeOpen = actionMasked;
                // For example, a release at dX -350 sets VISIBLE, while -200 leaves the state as
                // it was.
                if (actionMasked && dX < -300.0f) {
                    recyclerViewItemSwipeController.swipeState = RecyclerViewItemSwipeController.SwipeState.VISIBLE;
                }
                if (recyclerViewItemSwipeController.swipeState != RecyclerViewItemSwipeController.SwipeState.GONE) {
                    recyclerView.setOnTouchListener(new SwipeStartTouchListener(recyclerViewItemSwipeController, canvas, recyclerView, viewHolder, dX, dY, state, active));
                    int childIndex = 0;
                    // All currently attached rows are made unclickable, so row clicks are not
                    // handled while the swipe stays shown.
                    while (childIndex < recyclerView.getChildCount()) {
                        View childAt = recyclerView.getChildAt(childIndex);
                        childAt.setClickable(false);
                        childIndex++;
                    }
                }
                return false;
        }
    }
}
