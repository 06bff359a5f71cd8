package com.belrito.base.activity;

import android.os.Bundle;

import com.belrito.base.R;

/**
 * A product video full screen; returns the playback position as "media_position".
 */
public class VideoFullscreenActivity extends BelritoBaseActivity {

    public com.google.android.exoplayer2.ui.PlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_fullscreen);
        playerView = findViewById(R.id.video_player);
        findViewById(R.id.closeBtn).setOnClickListener(new app.callbacks.VideoFullscreenClickListener(this, 0));
    }

    public com.google.android.exoplayer2.Player getPlayer() {
        return playerView.getPlayer();
    }
}
