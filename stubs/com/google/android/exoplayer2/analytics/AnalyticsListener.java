package com.google.android.exoplayer2.analytics;

/** Stand-in for ExoPlayer's AnalyticsListener; callbacks do nothing unless overridden. */
public interface AnalyticsListener {
    default void j() {
    }

    /** The time of an event: real time and playback position. */
    final class a_2 {
        public final long realtimeMs;
        public final long positionMs;

        public a_2(long realtimeMs, long positionMs) {
            this.realtimeMs = realtimeMs;
            this.positionMs = positionMs;
        }
    }
}
