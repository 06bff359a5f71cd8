/*
 * Plays one video full screen: the player is attached to the view, given the videoUrl of the
 * "media" extra, moved to "media_position" and started. Taps go to VideoFullscreenClickListener,
 * with mode 0 for the player and 1 for the close button.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import com.belrito.base.R;

/**
 * A product video (extra "media") full screen from "media_position"; a tap plays on, close returns
 * the playback position as "media_position".
 */
public class VideoFullscreenActivity extends BelritoBaseActivity {

    public com.google.android.exoplayer2.ui.PlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_fullscreen);
        playerView = findViewById(R.id.video_player);
        // getPlayer reads the player back from the view, so every call below depends on this line
        // running first.
        playerView.setPlayer(new com.google.android.exoplayer2.i_2());
        getPlayer().setMediaItem(com.google.android.exoplayer2.p_2.fromUri(((com.belrito.base.adapter.ProductDetailImagePagerAdapter.Media) getIntent().getSerializableExtra("media")).videoUrl));
        // Without a "media_position" extra the video starts at 0 ms.
        getPlayer().seekTo(getIntent().getLongExtra("media_position", 0L));
        getPlayer().setPlayWhenReady(true);
        playerView.setOnClickListener(new app.callbacks.VideoFullscreenClickListener(this, 0));
        findViewById(R.id.closeBtn).setOnClickListener(new app.callbacks.VideoFullscreenClickListener(this, 1));
    }

    public com.google.android.exoplayer2.Player getPlayer() {
        return playerView.getPlayer();
    }
}
