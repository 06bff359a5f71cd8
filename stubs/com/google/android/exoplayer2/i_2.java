/*
 * The getDuration method gives durationMs, which is never set here, so 0; ExoPlayer gives
 * C.TIME_UNSET when the duration is unknown.
 */
package com.google.android.exoplayer2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer's player implementation: keeps the media item, position, playing state,
 * listeners, track parameters and media metadata (C); renders nothing and has no real duration.
 */
public class i_2 implements Player {
    public p_2 mediaItem;
    public MediaMetadata C = new MediaMetadata();
    public final CopyOnWriteArrayList<Player.c_2> listeners = new CopyOnWriteArrayList<>();
    public com.google.android.exoplayer2.trackselection.f_2 parameters = com.google.android.exoplayer2.trackselection.f_2.E;
    public long positionMs;
    public long durationMs;
    public boolean playing;
    public boolean released;

    @Override
    public void setMediaItem(p_2 mediaItem) {
        this.mediaItem = mediaItem;
    }

    public void addListener(Player.c_2 listener) {
        listeners.add(listener);
    }

    public void play() {
        playing = !released;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0L, positionMs);
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (playWhenReady) {
            play();
        } else {
            pause();
        }
    }

    @Override
    public void g0() {
        playing = false;
        released = true;
        listeners.clear();
    }

    @Override
    public com.google.android.exoplayer2.trackselection.f_2 L() {
        return parameters;
    }

    @Override
    public void y(com.google.android.exoplayer2.trackselection.f_2 parameters) {
        // Notifies listeners even when the parameters are unchanged, unlike ExoPlayer.
        this.parameters = parameters;
        for (Player.c_2 listener : listeners) {
            listener.X(parameters);
        }
    }
}
