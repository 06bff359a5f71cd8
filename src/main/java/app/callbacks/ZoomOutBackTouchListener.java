package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.belrito.base.activity.Theme2ShowPhotoActivity;

public final class ZoomOutBackTouchListener implements View.OnTouchListener{

    public final Theme2ShowPhotoActivity activity;

    public ZoomOutBackTouchListener(Theme2ShowPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Leaves the screen when the finger is lifted while zoomed out below the original size, unless opened from chat
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && activity.photoView.getCurrentZoom() < 1.0F
                && !"chat".equals(activity.source)) {
            activity.onBackPressed();
        }
        return false;
    }

}
