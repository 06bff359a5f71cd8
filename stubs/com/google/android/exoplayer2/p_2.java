package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's MediaItem (the address it plays), with its clipping and live settings. */
public class p_2 implements f_2 {
    /** The media's address. */
    public String uri;

    /** A media item that plays this address. */
    public static p_2 fromUri(String uri) {
        p_2 item = new p_2();
        item.uri = uri;
        return item;
    }

    /** Clipping of a media item: start and end position and flags. */
    public static class d_2 implements f_2 {
        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        d_2(a_2 builder) {
            this.startPositionMs = builder.a;
            this.endPositionMs = builder.b;
            this.relativeToLiveWindow = builder.c;
            this.relativeToDefaultPosition = builder.d;
            this.startsAtKeyFrame = builder.e;
        }

        /** Bundle key of field i. */
        public static String a(int i) {
            return Integer.toString(i, 36);
        }

        /** Builder: a start, b end (Long.MIN_VALUE = to the end), c, d, e the flags. */
        public static final class a_2 {
            /**
             * These are set directly, so nothing is checked here, unlike ExoPlayer's builder,
             * which rejects a negative start.
             */
            public long a;
            public long b = Long.MIN_VALUE;
            public boolean c;
            public boolean d;
            public boolean e;

            public d_2 a() {
                return new d_2(this);
            }
        }
    }

    /** Live playback settings: target, min and max offset, min and max speed. */
    public static final class g_2 implements f_2 {
        public final long targetOffsetMs;
        public final long minOffsetMs;
        public final long maxOffsetMs;
        public final float minPlaybackSpeed;
        public final float maxPlaybackSpeed;

        public g_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }

        /** Bundle key of field i. */
        public static String a(int i) {
            return Integer.toString(i, 36);
        }
    }
}
