package com.google.android.exoplayer2.trackselection.b_2;

/** Stand-in for ExoPlayer's SelectionOverride: a group index, its track indexes and a type. */
public final class f_2 implements com.google.android.exoplayer2.f_2 {
    public final int groupIndex;
    public final int[] tracks;
    public final int type;

    public f_2(int groupIndex, int[] tracks, int type) {
        this.groupIndex = groupIndex;
        this.tracks = tracks;
        this.type = type;
    }

    /** Bundle key of field i. */
    public static String a(int i) {
        return Integer.toString(i, 36);
    }
}
