/*
 * Lets a RecyclerView row be swiped left and held open without ever being removed. ItemTouchHelper
 * calls getMovementFlags, convertToAbsoluteDirection and onChildDraw, and the shared fields
 * swipeState and isSwipeOpen decide each frame's path: drawn at the finger's offset, clamped open,
 * or handed to a SwipeStartTouchListener. handleSwipeTouch ends the gesture on lift by snapping
 * the row back through drawChildDefault and resetting both fields.
 */
package com.belrito.base.util;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.NoOpTouchListener;
import app.checkout.SwipeStartTouchListener;

public class RecyclerViewItemSwipeController extends ItemTouchHelper.Callback {

    /**
     * While true, convertToAbsoluteDirection reports no direction, so ItemTouchHelper cannot
     * complete the swipe.
     */
    public boolean isSwipeOpen = false;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts null; with null, a swipe frame is drawn at the raw dX through the else branch, and a
     * non-swipe frame is not drawn.
     */
    public SwipeState swipeState;

    public enum SwipeState{
        GONE,
        VISIBLE
    }

    /**
     * Touch handling installed while the swipe is gone: once the finger is lifted the item is drawn back
     * at its resting position and the list becomes clickable again.
     */
    public static boolean handleSwipeTouch(RecyclerViewItemSwipeController controller, Canvas c,
                                           RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dY,
                                           int actionState, boolean isCurrentlyActive, View v, MotionEvent event) {
        // Only the lift ends the gesture. A dX of 0 draws the row at rest, the NoOp listener
        // replaces the one onChildDraw installed, and rows become clickable again.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            controller.drawChildDefault(c, recyclerView, viewHolder, 0.0F, dY, actionState, isCurrentlyActive);
            recyclerView.setOnTouchListener(NoOpTouchListener.INSTANCE);
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                recyclerView.getChildAt(i).setClickable(true);
            }
            controller.isSwipeOpen = false;
            controller.swipeState = SwipeState.GONE;
        }
        // The event is never consumed, so the RecyclerView still handles it.
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag flags are 0, so rows can only be swiped left, never dragged.
        int swipeFlags = ItemTouchHelper.LEFT;
        return makeMovementFlags(DEFAULT_VALUE, swipeFlags);
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Returning 0 while open blocks the swipe's completion; the flag stays true only while the
        // state is not GONE.
        if (isSwipeOpen){
            isSwipeOpen = swipeState != SwipeState.GONE;
            return DEFAULT_VALUE;
        }else{
            return super.convertToAbsoluteDirection(flags, layoutDirection);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE){
            // A fresh listener holding this frame's drawing arguments is installed on every GONE
            // swipe frame.
            if (swipeState == SwipeState.GONE){
                // Swipe is gone. Wait for the finger to be lifted.
                recyclerView.setOnTouchListener(new SwipeStartTouchListener(this, dX, c, recyclerView, viewHolder, dY, actionState, isCurrentlyActive));
            }else {
                // Math.min keeps the row at least 300 px open: dX -100 draws at -300, while dX
                // -450 draws at -450.
                if (swipeState == SwipeState.VISIBLE){
                     // Swipe is visible.
                    dX = Math.min(dX, -300.0F);
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
        // Runs for any action state while GONE, so a GONE swipe frame is both drawn here and gets
        // the listener above.
        if (swipeState == SwipeState.GONE){
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Lets the static handleSwipeTouch reach super.onChildDraw, which static code cannot call
     * directly.
     */
    private void drawChildDefault(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                  float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

}
