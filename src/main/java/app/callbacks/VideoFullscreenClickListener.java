package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.VideoFullscreenActivity;

/**
 * Mode 0 resumes playback. Mode 1 returns the current position to the caller with result code RESULT_OK
 * and closes the screen, so the caller can continue from that point.
 */
public final class VideoFullscreenClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoFullscreenActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Restarts from the beginning once playback has reached the end.
                if (activity.getPlayer().getDuration() <= activity.getPlayer().getCurrentPosition()) {
                    activity.getPlayer().seekTo(0L);
                }
                activity.getPlayer().setPlayWhenReady(true);
                break;
            }
            default: {
                Intent intent = new Intent();
                intent.putExtra("media_position", activity.getPlayer().getCurrentPosition());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
            }
        }
    }

    public VideoFullscreenClickListener(VideoFullscreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
