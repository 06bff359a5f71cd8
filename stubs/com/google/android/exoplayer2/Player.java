package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's Player: a player that keeps state (media, position, playing, listeners,
 * track parameters) and renders nothing.
 */
public interface Player {

    /** Sets the media to play. */
    void setMediaItem(p_2 mediaItem);

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void setPlayWhenReady(boolean playWhenReady);

    void pause();

    /** Releases the player. */
    void g0();

    /** The current track selection parameters. */
    com.google.android.exoplayer2.trackselection.f_2 L();

    /** Sets the track selection parameters. */
    void y(com.google.android.exoplayer2.trackselection.f_2 parameters);

    /** Player listener; every callback does nothing unless overridden. */
    interface c_2 {
        default void C(Player player, d_2 events) {
        }

        default void x(MediaMetadata mediaMetadata) {
        }

        default void X(com.google.android.exoplayer2.trackselection.f_2 parameters) {
        }

        default void L(p_2 mediaItem, int reason) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }
    }

    /** The set of events that happened in one iteration. */
    final class d_2 {
        public final w4.k_2 a;

        public d_2(w4.k_2 flags) {
            this.a = flags;
        }
    }

    /** The set of commands a player accepts. */
    final class b_2 implements f_2 {
        public static final b_2 h = new b_2(new w4.k_2(new android.util.SparseBooleanArray(), null), null);
        public final w4.k_2 a;

        public b_2(w4.k_2 flags, Object unused) {
            this.a = flags;
        }
    }
}
