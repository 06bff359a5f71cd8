package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer's TracksInfo: the groups of tracks of the current media. */
public final class c0_2 implements f_2 {
    public static final c0_2 h = new c0_2(new ArrayList<>());
    public final List groups;

    public c0_2(List groups) {
        this.groups = groups;
    }

    /** One group of tracks. */
    public static final class a_2 implements f_2 {
        public static final f_2.a_2<c0_2.a_2> k = bundle -> new c0_2.a_2();
    }
}
