package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.VideoFullscreenActivity;

/**
 * Mode 0 resumes playback. Mode 1 returns the current position to the caller with result code -1
 * and closes the screen, so the caller can continue from that point.
 */
public final class VideoFullscreenClickListener implements View.OnClickListener { public final int mode; public final VideoFullscreenActivity activity; @Override public final void onClick(final View view) { switch (mode) { case 0: { final VideoFullscreenActivity activity = this.activity; /* Restarts from the beginning once playback has reached the end. */ if (activity.getPlayer().getDuration() <= activity.getPlayer().getCurrentPosition()) { activity.getPlayer().seekTo(0L); } activity.getPlayer().setPlayWhenReady(true); break; } default: { final VideoFullscreenActivity activity = this.activity; final Intent intent = new Intent(); intent.putExtra("media_position", activity.getPlayer().getCurrentPosition()); activity.setResult(-1, intent); activity.finish(); break; } } } public VideoFullscreenClickListener(final VideoFullscreenActivity videoFullscreenActivity, final int mode) { this.mode = mode; this.activity = videoFullscreenActivity; } }
