package com.google.android.exoplayer2.trackselection;

import com.google.common.collect.s_2;

import java.util.Map;

/** Stand-in for ExoPlayer's TrackSelectionOverrides: a map of track group to override. */
public final class e_2 {
    public final s_2 a;

    public e_2(Map overrides, Object unused) {
        this.a = new s_2(overrides);
    }

    /** One override; a() gives its track type. */
    public static final class b_2 {
        public final int trackType;

        public b_2(int trackType) {
            this.trackType = trackType;
        }

        public int a() {
            return trackType;
        }
    }
}
